// Stands in for android.support.v4.app.FragmentTransaction: hands on to a platform FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    public final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }
}

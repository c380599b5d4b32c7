// Stands in for android.support.v4.app.FragmentTransaction under its obfuscated name (the called members).
package android.support.v4.a;

import android.support.v4.app.FragmentTransaction;

public class t extends FragmentTransaction {

    public t(android.app.FragmentTransaction transaction) {
        super(transaction);
    }

    /** add(containerViewId, fragment) */
    public final t a(int containerViewId, i fragment) { transaction.add(containerViewId, fragment); return this; }

    /** add(fragment, tag) */
    public final t a(i fragment, String tag) { transaction.add(fragment, tag); return this; }

    /** add(containerViewId, fragment, tag) */
    public final t a(int containerViewId, i fragment, String tag) { transaction.add(containerViewId, fragment, tag); return this; }

    /** replace(containerViewId, fragment) */
    public final t b(int containerViewId, i fragment) { transaction.replace(containerViewId, fragment); return this; }

    /** setTransition */
    public final t a(int transit) { transaction.setTransition(transit); return this; }

    /** addToBackStack */
    public final t a(String name) { transaction.addToBackStack(name); return this; }

    /** commit */
    public final int c() { return transaction.commit(); }
}

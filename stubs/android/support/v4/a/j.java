// Stands in for android.support.v4.app.FragmentActivity under its obfuscated name; behaviour is in the real-named class.
package android.support.v4.a;

public class j extends android.support.v4.app.FragmentActivity {
}

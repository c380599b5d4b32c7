// Stands in for android.support.v4.app.Fragment under its obfuscated name; all behaviour is in the real-named class.
package android.support.v4.a;

public class i extends android.support.v4.app.Fragment {
}

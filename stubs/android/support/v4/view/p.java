// Stands in for android.support.v4.view.PagerAdapter under its obfuscated name; behaviour is in PagerAdapter.
package android.support.v4.view;

public abstract class p extends PagerAdapter {
}

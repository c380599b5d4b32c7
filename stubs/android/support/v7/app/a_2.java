// Stands in for android.support.v7.app.ActionBar under its obfuscated name: the members called through
// AppCompatActivity.c(), handed on to the platform ActionBar.
package android.support.v7.app;

public class a_2 extends ActionBar {

    public a_2(android.app.ActionBar bar) {
        super(bar);
    }

    /** setTitle */
    public final void a(CharSequence title) { bar.setTitle(title); }

    /** setTitle(resId) */
    public final void c(int resId) { bar.setTitle(resId); }

    /** setIcon */
    public final void a(int resId) { bar.setIcon(resId); }

    /** setDisplayHomeAsUpEnabled */
    public final void a(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }

    /** setSelectedNavigationItem */
    public final void b(int position) { bar.setSelectedNavigationItem(position); }

    /** hide */
    public final void d() { bar.hide(); }

    /** show */
    public final void e() { bar.show(); }

    /** setHomeAsUpIndicator */
    public final void d(int resId) { bar.setHomeAsUpIndicator(resId); }
}

// Stands in for android.support.v4.app.FragmentManager: hands on to the platform FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

/**
 * Lookups cast to i and throw ClassCastException on other fragments, which the library returns.
 */
public class n {
    public final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public final t a() { return new t(manager.beginTransaction()); }

    /** findFragmentByTag */
    public final i a(String tag) { return (i) manager.findFragmentByTag(tag); }

    /** findFragmentById */
    public final i a(int id) { return (i) manager.findFragmentById(id); }

    /** executePendingTransactions */
    public final boolean b() { return manager.executePendingTransactions(); }

    /** popBackStack */
    public final void c() { manager.popBackStack(); }

    /** getBackStackEntryCount */
    public final int e() { return manager.getBackStackEntryCount(); }
}

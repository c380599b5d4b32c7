// Stands in for android.support.v7.app.ActionBar under its real name: hands on to the platform ActionBar (tab members;
// the other called members are on a_2).
package android.support.v7.app;

import android.support.v4.app.FragmentTransaction;

public class ActionBar {

    /** Told when a tab is selected, unselected or selected again. */
    public interface TabListener {
        void onTabSelected(Tab tab, FragmentTransaction ft);

        void onTabUnselected(Tab tab, FragmentTransaction ft);

        void onTabReselected(Tab tab, FragmentTransaction ft);
    }

    /** A tab of the platform action bar. */
    public static class Tab {
        public final android.app.ActionBar.Tab tab;

        public Tab(android.app.ActionBar.Tab tab) {
            this.tab = tab;
        }

        /** getPosition */
        public final int a() { return tab.getPosition(); }

        /** setIcon */
        public final Tab a(int resId) { tab.setIcon(resId); return this; }

        /** setText */
        public final Tab b(int resId) { tab.setText(resId); return this; }

        public final Tab setTabListener(final TabListener listener) {
            tab.setTabListener(new android.app.ActionBar.TabListener() {
                @Override
                public void onTabSelected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
                    listener.onTabSelected(Tab.this, new FragmentTransaction(ft));
                }

                @Override
                public void onTabUnselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
                    listener.onTabUnselected(Tab.this, new FragmentTransaction(ft));
                }

                @Override
                public void onTabReselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
                    listener.onTabReselected(Tab.this, new FragmentTransaction(ft));
                }
            });
            return this;
        }
    }

    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public final void setDisplayOptions(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    /** setNavigationMode(NAVIGATION_MODE_TABS) */
    public final void a() { bar.setNavigationMode(android.app.ActionBar.NAVIGATION_MODE_TABS); }

    /** addTab */
    public final void a(Tab tab) { bar.addTab(tab.tab); }

    /** newTab */
    public final Tab c() { return new Tab(bar.newTab()); }
}

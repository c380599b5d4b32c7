// Stands in for android.support.v4.view.MenuItemCompat: hands on to the platform MenuItem.
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemCompat {

    /** Told when a collapsible action view expands or collapses. */
    public interface OnActionExpandListener {
        boolean onMenuItemActionExpand(MenuItem item);

        boolean onMenuItemActionCollapse(MenuItem item);
    }

    private MenuItemCompat() {
    }

    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }

    /**
     * Wraps every item for the platform listener, while the support class hands a SupportMenuItem
     * the support listener directly.
     */
    public static MenuItem setOnActionExpandListener(MenuItem item, final OnActionExpandListener listener) {
        return item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return listener.onMenuItemActionExpand(menuItem);
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                return listener.onMenuItemActionCollapse(menuItem);
            }
        });
    }
}

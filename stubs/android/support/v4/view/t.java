// Stands in for android.support.v4.view.ViewConfigurationCompat.
package android.support.v4.view;

import android.view.ViewConfiguration;

public final class t {
    private t() {
    }

    /** getScaledPagingTouchSlop */
    public static int a(ViewConfiguration config) {
        return config.getScaledPagingTouchSlop();
    }
}

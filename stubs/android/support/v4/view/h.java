// Stands in for android.support.v4.view.MotionEventCompat.
package android.support.v4.view;

import android.view.MotionEvent;

public final class h {
    private h() {
    }

    /** getActionMasked */
    public static int a(MotionEvent event) {
        return event.getActionMasked();
    }
}

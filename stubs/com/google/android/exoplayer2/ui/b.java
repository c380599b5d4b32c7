// Stands in for ExoPlayer 2's PlayerControlView; only its visibility listener is used.
package com.google.android.exoplayer2.ui;

public class b {

    /** PlayerControlView.VisibilityListener */
    public interface b_2 {
        /** onVisibilityChange: View.VISIBLE or View.GONE. */
        void a(int visibility);
    }
}

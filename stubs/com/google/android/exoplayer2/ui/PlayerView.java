// Stands in for ExoPlayer 2's PlayerView: a FrameLayout with a buffering spinner and a controller that shows on
// request and hides again after its timeout. It shows no video: the stand-in player decodes nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.af;

public class PlayerView extends FrameLayout {
    private final ProgressBar buffering;
    private b.b_2 visibilityListener;
    private boolean controllerVisible;
    private final Runnable hideController = new Runnable() {
        @Override public void run() {
            controllerVisible = false;
            if (visibilityListener != null) visibilityListener.a(View.GONE);
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buffering = new ProgressBar(context);
        buffering.setVisibility(View.GONE);
        addView(buffering, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayer(af player) { }

    public void setShowBuffering(boolean showBuffering) {
        buffering.setVisibility(showBuffering ? View.VISIBLE : View.GONE);
    }

    public void setControllerVisibilityListener(b.b_2 listener) { visibilityListener = listener; }

    public int getControllerShowTimeoutMs() { return 5000; }

    /** showController */
    public void a() {
        removeCallbacks(hideController);
        if (!controllerVisible) {
            controllerVisible = true;
            if (visibilityListener != null) visibilityListener.a(View.VISIBLE);
        }
        postDelayed(hideController, getControllerShowTimeoutMs());
    }
}

package jp.co.ixnerex.drm.android.player.systemui;

import android.view.View;

import jp.co.ixnerex.drm.android.player.util.ContentViewFitter;

/**
 * Hides the system bars in full-screen mode while the controller is hidden, and shows the
 * controller when the bars come back.
 */
public abstract class SystemUiCooperator {

    private static final int HIDDEN = ContentViewFitter.ViewFlags.flags
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LOW_PROFILE;

    public boolean fullScreen;

    /** The view whose system UI flags are set. */
    public View anchorView;

    public abstract boolean isControllerShowing();

    public abstract void showController();

    /**
     * Hides the bars again, in full-screen mode.
     */
    public void restoreSystemUi() {
        if (fullScreen && anchorView != null) {
            anchorView.setSystemUiVisibility(HIDDEN);
        }
    }

    public void applyAnchor(View view, boolean fullScreen) {
        this.anchorView = view;
        this.fullScreen = fullScreen;
        if (view == null) {
            return;
        }
        view.setOnSystemUiVisibilityChangeListener(new BarsListener());
        view.setSystemUiVisibility(fullScreen && !isControllerShowing() ? HIDDEN : ContentViewFitter.ViewFlags.flags);
    }

    public void setFullScreenMode(boolean fullScreen) {
        applyAnchor(anchorView, fullScreen);
    }

    final class BarsListener implements View.OnSystemUiVisibilityChangeListener {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // A touch in full screen brings the bars back; the controller comes with them.
            if (fullScreen && (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0 && !isControllerShowing()) {
                showController();
            }
        }
    }
}

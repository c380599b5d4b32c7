package jp.co.ixnerex.toaster.video.window;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import jp.co.ixnerex.toaster.controller.PlaybackPreferences;

/**
 * Prepares the player's window and video view: full screen when the preference says so, and the
 * screen kept on while the video view is shown.
 */
public final class WindowViewAttacher {

    private final Activity activity;

    public WindowViewAttacher(Activity activity) {
        this.activity = activity;
    }

    public void attachWindow(Window window) {
        if (new PlaybackPreferences(activity.getApplicationContext()).isFullscreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void attachView(View view) {
        view.setKeepScreenOn(true);
    }
}

package jp.co.ixnerex.toaster.video;

import android.app.ActionBar;
import android.widget.MediaController;

/**
 * Keeps the media controller up while the options menu is open, and lets it time out again once
 * the menu closes.
 */
public final
class MenuVisibilityListener implements ActionBar.OnMenuVisibilityListener {

    private final PlayerCallbacks callbacks;

    public MenuVisibilityListener(PlayerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onMenuVisibilityChanged(boolean isVisible) {
        MediaController controller = callbacks.getMediaControllerWidget();
        if (controller == null) {
            return;
        }
        if (isVisible) {
            controller.show(0);
        } else {
            controller.show();
        }
    }
}

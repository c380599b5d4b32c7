package jp.co.ixnerex.toaster.video.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;

/**
 * Touch listener for the views around the controller: a touch shows the controller again, so it
 * stays up while the side controller is used.
 */
public final class ControllerBridge implements View.OnTouchListener {

    private final MediaController controller;

    public ControllerBridge(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            controller.show();
        }
        return false;
    }
}

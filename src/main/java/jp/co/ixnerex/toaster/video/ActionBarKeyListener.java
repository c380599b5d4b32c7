package jp.co.ixnerex.toaster.video;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/**
 * Key hook of an action-bar media controller. The controller's own window takes the MENU key, so
 * this opens the activity's options menu in its place.
 */
public final
class ActionBarKeyListener implements View.OnKeyListener {

    private final PlayerCallbacks.ActionBarHooks controller;

    public ActionBarKeyListener(PlayerCallbacks.ActionBarHooks controller) {
        this.controller = controller;
    }

    /**
     * Consumes MENU, opening the menu on its release. Other keys are left to the controller.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Context context = ((View) controller).getContext();
        if (keyCode != KeyEvent.KEYCODE_MENU || !(context instanceof Activity)) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            ((Activity) context).openOptionsMenu();
        }
        return true;
    }
}

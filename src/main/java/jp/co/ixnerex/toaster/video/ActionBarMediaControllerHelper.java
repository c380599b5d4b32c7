package jp.co.ixnerex.toaster.video;

import android.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;

import scala.ab;

/**
 * Behaviour shared by the action-bar media controllers: the action bar is shown and hidden with
 * the controller. The base behaviour is reached only through the super* hooks.
 */
public final
class ActionBarMediaControllerHelper {

    private ActionBarMediaControllerHelper() {
    }

    public static void attachKeyListener(PlayerCallbacks.ActionBarHooks controller) {
        controller.setKeyListener(new ActionBarKeyListener(controller));
    }

    public static boolean dispatchKeyEvent(PlayerCallbacks.ActionBarHooks controller, KeyEvent event) {
        return controller.getKeyListener().onKey((View) controller, event.getKeyCode(), event)
                || controller.superDispatchKeyEvent(event);
    }

    public static void hide(PlayerCallbacks.ActionBarHooks controller) {
        controller.superHide();
        actionBarOf(controller).g(new ActionBarHider());
    }

    public static void show(PlayerCallbacks.ActionBarHooks controller, int timeout) {
        controller.superShow(timeout);
        actionBarOf(controller).g(new ActionBarShower());
    }

    /**
     * The controller's context is the player activity.
     */
    private static ab<ActionBar> actionBarOf(PlayerCallbacks.ActionBarHooks controller) {
        return ActionBarSupport.getActionBarOf(((View) controller).getContext());
    }
}

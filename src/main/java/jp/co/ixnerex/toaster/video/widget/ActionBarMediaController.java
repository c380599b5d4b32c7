/*
 * Media controller that routes key dispatch, show and hide through ActionBarMediaControllerHelper,
 * handing it this object. The helper reaches the inherited SeekHookController behaviour only
 * through the super* hooks, because the overridden methods lead back into the helper. The key
 * listener lives in this object and is only written through setKeyListener.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.view.KeyEvent;

import jp.co.ixnerex.drm.android.player.util.SeekHookController;
import jp.co.ixnerex.toaster.video.ActionBarKeyListener;
import jp.co.ixnerex.toaster.video.ActionBarMediaControllerHelper;
import jp.co.ixnerex.toaster.video.PlayerCallbacks;

public final class ActionBarMediaController extends SeekHookController implements PlayerCallbacks.ActionBarHooks {

    private ActionBarKeyListener keyListener;

    public ActionBarMediaController(ActionBarControllerFactory factory, Context context) {
        super(context);
        // Runs after the base constructor, so the helper receives a fully built
        // SeekHookController.
        ActionBarMediaControllerHelper.attachKeyListener(this);
    }
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        return ActionBarMediaControllerHelper.dispatchKeyEvent(this, event);
    }
    @Override public void hide() {
        ActionBarMediaControllerHelper.hide(this);
    }
    @Override public ActionBarKeyListener getKeyListener() {
        return this.keyListener;
    }
    /**
     * Calls the inherited dispatch directly; calling dispatchKeyEvent here would return to the
     * helper and recurse.
     */
    @Override public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
    @Override public void superHide() {
        super.hide();
    }

    @Override public void superShow(int timeout) {
        super.show(timeout);
    }

    @Override public void setKeyListener(ActionBarKeyListener listener) {
        this.keyListener = listener;
    }
    @Override
    public void show(int timeout) {
        ActionBarMediaControllerHelper.show(this, timeout);
    }
}

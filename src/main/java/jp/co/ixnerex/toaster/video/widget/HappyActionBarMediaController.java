/*
 * Media controller that combines the action-bar and extender behaviour. Key dispatch, show and
 * hide go through ActionBarMediaControllerHelper, and anchoring goes through HappyMasterHelper.
 * Both helpers receive this object and reach the inherited SeekHookController methods only through
 * the super* hooks. The extender is replaced on every anchoring, and the installer builds the new
 * one from the previous value.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import jp.co.ixnerex.drm.android.player.util.SeekHookController;
import jp.co.ixnerex.toaster.video.ActionBarKeyListener;
import jp.co.ixnerex.toaster.video.ActionBarMediaControllerHelper;
import jp.co.ixnerex.toaster.video.PlayerCallbacks;

import scala.ab;

public final class HappyActionBarMediaController extends SeekHookController implements PlayerCallbacks.ActionBarHooks, HappyWidgetContracts.HappyMasterController {

    private ActionBarKeyListener keyListener;
    /**
     * Holds the value that HappyControllerInstaller returns on each anchoring, or the value that
     * clearExtender assigns before the first anchoring.
     */
    private ab<MediaControllerPanel> extender;

    public HappyActionBarMediaController(HappyActionBarControllerFactory factory, Context context) {
        super(context);
        ActionBarMediaControllerHelper.attachKeyListener(this);
        // The reset runs after the key listener is attached, so the first setAnchorView call
        // passes the reset value to the installer.
        HappyMasterHelper.clearExtender(this);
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
    public ab<MediaControllerPanel> getExtender() {
        return this.extender;
    }

    @Override
    public void setExtender(ab<MediaControllerPanel> tweeker) {
        this.extender = tweeker;
    }

    /**
     * Inherited anchoring used by HappyMasterHelper.attachToAnchor; calling setAnchorView there
     * instead would loop back into the helper.
     */
    @Override
    public void superSetAnchorView(View view) {
        super.setAnchorView(view);
    }

    /**
     * Delegated so that every anchor change also rebuilds the extender.
     */
    @Override
    public void setAnchorView(View view) {
        HappyMasterHelper.attachToAnchor(this, view);
    }

    @Override
    public void show(int timeout) {
        ActionBarMediaControllerHelper.show(this, timeout);
    }
}

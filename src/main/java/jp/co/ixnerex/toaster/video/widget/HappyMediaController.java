/*
 * Media controller without action-bar hooks whose setAnchorView goes through HappyMasterHelper.
 * The helper anchors the controller with the inherited method, then stores the extender that
 * HappyControllerInstaller returns for the previous value.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.view.View;

import jp.co.ixnerex.drm.android.player.util.SeekHookController;

import scala.ab;

public final class HappyMediaController extends SeekHookController implements HappyWidgetContracts.HappyMasterController {

    private ab<MediaControllerPanel> extender;

    public HappyMediaController(HappyControllerFactory factory, Context context) {
        super(context);
        // The reset runs after the base constructor, so the first anchoring starts from the reset
        // value.
        HappyMasterHelper.clearExtender(this);
    }

    @Override public ab<MediaControllerPanel> getExtender() { return this.extender; }
    @Override public void setExtender(ab<MediaControllerPanel> tweeker) { this.extender = tweeker; }
    @Override public void superSetAnchorView(View view) {
        super.setAnchorView(view);
    }
    @Override
    public void setAnchorView(View view) {
        HappyMasterHelper.attachToAnchor(this, view);
    }
}

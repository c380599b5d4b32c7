/*
 * Moves an attached MediaController into an inflated layout in the constructor. The controller is
 * removed from its parent, and the layout inflated from controllerId is wrapped by
 * StatusBarInsetLayout and added to that parent. The controller is then added to the
 * PanelFrameLayout found by panelId. The controller must already have a ViewGroup parent when the
 * panel is built.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

public final class MediaControllerPanel {

    public final Context context;
    public final ViewGroup parent;
    public final MediaController controller;
    public final PanelFrameLayout panel;
    public final ControllerBridge bridge;

    public MediaControllerPanel(int controllerId, int panelId, MediaController controller) {
        this.controller = controller;
        this.bridge = new ControllerBridge(this.controller);
        this.context = this.controller.getContext();
        // A parent that is not a ViewGroup fails this cast, and a null parent fails at removeView.
        this.parent = (ViewGroup)this.controller.getParent();

        // 親から一旦MediaControllerをデタッチ
        this.parent.removeView(this.controller);

        // レイアウトを展開・ラップしてから親にアタッチ
        final View api11Layout =
                LayoutInflater.from(this.context).inflate(controllerId, null);
        final View layout =
                StatusBarInsetLayout.wrapView(this.context, api11Layout);
        // The wrapped layout takes the controller's place in the same parent, which is why the
        // parent is kept in a field.
        this.parent.addView(layout);

        // パネルを見つけてMediaControllerを追加
        this.panel = (PanelFrameLayout)findViewById(panelId);
        // The panel is looked up from the old parent, which now contains the new layout, so
        // panelId must name a PanelFrameLayout inside that layout.
        this.panel.addView(this.controller);
    }

    /**
     * Searches from the original parent, so it finds views of the inflated layout as well as the
     * parent's other children.
     */
    public final View findViewById(int id) {
        return this.parent.findViewById(id);
    }
}

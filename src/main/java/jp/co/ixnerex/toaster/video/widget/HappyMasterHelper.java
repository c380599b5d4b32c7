/*
 * Static helpers shared by the controllers that carry an extender. One resets the extender. The
 * other anchors the controller and then stores the result of HappyControllerInstaller.install.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.MediaController;

import scala.aa;
import scala.ab;

public abstract class HappyMasterHelper {

    public static void clearExtender(HappyWidgetContracts.HappyMasterController master) {
        master.setExtender((ab) aa.MODULE$);
    }

    public static void attachToAnchor(HappyWidgetContracts.HappyMasterController master, View view) {
        // The base anchoring runs first, so install always receives an already anchored
        // controller.
        master.superSetAnchorView(view);
        // The master is cast to MediaController, so implementers must also extend it, or a
        // ClassCastException is thrown.
        master.setExtender(
                HappyControllerInstaller.MODULE$.install((MediaController)master, master.getExtender()));
    }
}

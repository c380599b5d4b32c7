/*
 * Holds the button mappings for the media controller and the routine that rebinds one of them.
 * createButton finds the view by the mapping's id in the given root view. ClickBinder then copies
 * MediaController's private listener onto that view and stores the view in the controller's
 * private button field.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.video.widget.MediaControllerWidgets.ButtonMapping;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.reflect.ObjectReflector;

import scala.ab;
import scala.ah;
import scala.collection.bk;
import scala.collection.bl;

public final class ControlButtons {

  private ControlButtons() {
  }

  final String prevButtonName = "mPrevButton";

  /**
   * Three mappings in order pause, rew, ffwd; each pairs a view id from ResourceIds with a private
   * button field name and a private listener field name of MediaController.
   */
  @SuppressWarnings("unchecked")
  final bk<ButtonMapping> buttonSpecs = (bk<ButtonMapping>)
    bl.MODULE$.a(ah.a((Object[]) new ButtonMapping[] {
      new ButtonMapping(ResourceIds.id.pause, "mPauseButton", "mPauseListener"),
      new ButtonMapping(ResourceIds.id.rew, "mRewButton", "mRewListener"),
      new ButtonMapping(ResourceIds.id.ffwd, "mFfwdButton", "mFfwdListener"),
    }));

  // MediaController の非公開ボタンを取り出し、同じ非公開リスナーを付け直す
  public static ab<ImageButton> createButton(ObjectReflector<MediaController> factory, View rootView,
      ButtonMapping spec) {
    ComponentLookup.lookup();
    return DialogRegistry
      .of((ImageButton) (rootView.findViewById(spec.keyCode)))
      .castTo(scala.d.l.a(ImageButton.class))
      .b(new ClickBinder(factory, spec));
  }

  /**
   * The constructor is private, so the instance fields buttonSpecs and prevButtonName are reached
   * only through this shared instance.
   */
  static public final ControlButtons INSTANCE = new ControlButtons();
}

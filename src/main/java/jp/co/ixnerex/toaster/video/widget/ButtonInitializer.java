/*
 * Per-mapping callback: for one ButtonMapping it finds and binds the button through
 * ControlButtons.createButton, then chains PauseMatcher and a ButtonSetup that holds this object,
 * so later steps can reach the controller.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;

import jp.co.ixnerex.toaster.video.widget.MediaControllerWidgets.ButtonMapping;
import jp.co.ixnerex.toaster.video.widget.MediaControllerWidgets.ControllerWrapper;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final class ButtonInitializer extends f implements ap {

  public ButtonInitializer(View rootView, ControllerWrapper controller) {
    super();
    this.rootView = rootView;
    this.controller = controller;
  }

  @Override
  public final Object apply(Object delegate) {
    ButtonMapping spec = (ButtonMapping) delegate;
    ControlButtons.createButton(controller, rootView, spec)
      .d(new PauseMatcher(spec))
      .c(new ButtonSetup(this));
    return x.a;
  }

  private final View rootView;
  /**
   * Public so that PlayerBinder can read mPlayer through it via ButtonSetup.outer.
   */
  public final ControllerWrapper controller;
}

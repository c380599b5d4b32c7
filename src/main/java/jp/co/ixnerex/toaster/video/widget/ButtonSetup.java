/*
 * Gives the bound button focus, then passes it through DialogRegistry and castTo(MediaImageButton
 * class) to a PlayerBinder, which installs a PlayPauseIconResolver.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.ImageButton;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final class ButtonSetup extends f implements ap {
  public ButtonSetup(ButtonInitializer outer) {
    this.outer = outer;
  }

  @Override
  public final Object apply(Object button) {
    ImageButton imageButton = (ImageButton) button;
    imageButton.requestFocus();
    ComponentLookup.lookup();
    DialogRegistry
      .of(imageButton)
      .castTo(scala.d.l.a(MediaImageButton.class))
      .g(new PlayerBinder(this));
    return x.a;
  }

  /**
   * Kept so that PlayerBinder can reach the initializer's controller as outer.outer.controller.
   */
  final ButtonInitializer outer;
}

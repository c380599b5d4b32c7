/*
 * Gives a MediaImageButton its icon logic. It reads MediaController's private mPlayer field
 * through the controller that ButtonInitializer holds, and builds a PlayPauseIconResolver around
 * it.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.MediaController;

import java.lang.ref.WeakReference;

import jp.co.ixnerex.toaster.video.widget.MediaControllerWidgets.PlayPauseIconResolver;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final class PlayerBinder extends f implements ap {
  public PlayerBinder(ButtonSetup outer) {
    this.outer = outer;
  }

  // ボタンにはプレイヤーを弱参照で渡す
  @Override
  public final Object apply(Object button) {
    MediaImageButton imageButton = (MediaImageButton) button;
    MediaController.MediaPlayerControl control = outer.outer.controller
      .field("mPlayer", scala.d.l.a(MediaController.MediaPlayerControl.class)).value();
    imageButton.iconResolver = new PlayPauseIconResolver(
      new WeakReference<MediaController.MediaPlayerControl>(control));
    return x.a;
  }

  private final ButtonSetup outer;
}

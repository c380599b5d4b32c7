/*
 * Predicate chained after createButton in ButtonInitializer; it answers true only when the
 * mapping's keyCode equals ResourceIds.id.pause.
 */
package jp.co.ixnerex.toaster.video.widget;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.video.widget.MediaControllerWidgets.ButtonMapping;

import scala.ap;
import scala.e.f;

public final class PauseMatcher extends f implements ap {

  public PauseMatcher(ButtonMapping spec) {
    super();
    this.spec = spec;
  }

  // 一時停止ボタンだけを対象にする
  @Override
  public final Object apply(Object v1) {
    // v1 is not read; the answer depends on spec alone, so it is the same on every call.
    return spec.keyCode == ResourceIds.id.pause;
  }

  private final ButtonMapping spec;
}

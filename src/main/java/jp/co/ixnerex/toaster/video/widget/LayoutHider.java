package jp.co.ixnerex.toaster.video.widget;

import android.widget.LinearLayout;

import jp.co.ixnerex.toolbox.support.view.Visibility;

import scala.ap;
import scala.e.f;
import scala.e.x;

/**
 * Hides the layout with whatever value Visibility.of(false) gives.
 */
public final class LayoutHider extends f implements ap {
  @Override
  public final Object apply(Object layout) {
    ((LinearLayout) layout).setVisibility(Visibility.of(false));
    return x.a;
  }
}

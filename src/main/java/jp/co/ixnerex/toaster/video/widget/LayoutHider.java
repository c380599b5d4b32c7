/*
 * Callback that receives a LinearLayout, in practice the button's parent layout that ParentHider
 * passes in, and changes its visibility; it returns x.a.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.LinearLayout;

import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ap;
import scala.e.f;
import scala.e.x;

/**
 * Hides the layout with whatever value ViewUtils.visibilityOf(false) gives.
 */
public final class LayoutHider extends f implements ap {
  @Override
  public final Object apply(Object layout) {
    ((LinearLayout) layout).setVisibility(ViewUtils.visibilityOf(false));
    return x.a;
  }
}

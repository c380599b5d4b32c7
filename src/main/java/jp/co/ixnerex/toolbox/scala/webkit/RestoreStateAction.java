/*
 * Applied to a saved Bundle, passes webViews.g a RestoreStateForView built from this action and
 * that bundle, so a view can read back the nested state stored under viewState.key.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.os.Bundle;

import scala.ab;
import scala.ap;
import scala.e.f;
import scala.e.x;

public final class RestoreStateAction extends f implements ap {
  /**
   * Package-visible so RestoreStateForView can read viewState.key through its action.
   */
  final ViewState viewState;
  private final ab webViews;

  public RestoreStateAction(ViewState viewState, ab webViews) {
    super();
    this.viewState = viewState;
    this.webViews = webViews;
  }

  @Override
  public final Object apply(Object _v1) {
    Bundle bundle = (Bundle) _v1;
    webViews.g(new RestoreStateForView(this, bundle));
    return x.a;
  }
}

/*
 * Applied to a ViewState while instance state is being saved, hands the fragment's web views,
 * through g, a SaveViewStateAction for that state and the outgoing Bundle.
 * WebViewFragmentSupport.saveInstanceState passes one to getStates().g.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.os.Bundle;

import scala.ab;
import scala.ap;
import scala.e.f;
import scala.e.x;

public final class SaveViewStates extends f implements ap {
  private final WebViewFragment fragment;
  private final Bundle bundle;

  public SaveViewStates(WebViewFragment fragment, Bundle bundle) {
    super();
    // Throwing null raises a NullPointerException, so a null fragment fails here rather than at
    // apply time.
    if (fragment == null) {
      throw null;
    }
    this.fragment = fragment;
    this.bundle = bundle;
  }

  @Override
  public final Object apply(Object _v1) {
    ViewState viewState = (ViewState) _v1;
    ab views = fragment.getWebViews();
    Bundle bundle1 = bundle;
    views.g(new SaveViewStateAction(viewState, bundle1));
    return x.a;
  }
}

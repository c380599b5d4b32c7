/*
 * Applied to a ViewState during view creation, passes the saved instance Bundle through ac.a and
 * hands its g a RestoreStateAction that pairs that state with the fragment's web views.
 * WebViewFragmentSupport.createFragmentView builds one and passes it to getStates().g.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.os.Bundle;
import android.webkit.WebView;

import scala.ab;
import scala.ac;
import scala.ap;
import scala.e.f;
import scala.e.x;

public final class RestoreViewStates extends f implements ap {
  private final WebViewFragment fragment;
  private final Bundle bundle;

  public RestoreViewStates(WebViewFragment fragment, Bundle bundle) {
    super();
    // A null fragment is rejected at once: throwing null raises a NullPointerException.
    if (fragment == null) {
      throw null;
    }
    this.fragment = fragment;
    this.bundle = bundle;
  }

  @Override
  public final Object apply(Object _v1) {
    ViewState viewState = (ViewState) _v1;
    // The web views are fetched each time this is applied, not captured when the object is built.
    ab<WebView> views = fragment.getWebViews();
    Bundle bundle = this.bundle;
    ac ops = ac.MODULE$;
    ac.a(bundle).g(new RestoreStateAction(viewState, views));
    return x.a;
  }
}

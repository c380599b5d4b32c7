/*
 * Applied to a WebView, saves its state into a fresh Bundle and stores that nested Bundle under
 * viewState.key in the outgoing bundle.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.os.Bundle;
import android.webkit.WebView;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final class SaveViewStateAction extends f implements ap {
  private final ViewState viewState;
  private final Bundle bundle;

  public SaveViewStateAction(ViewState viewState, Bundle bundle) {
    super();
    this.viewState = viewState;
    this.bundle = bundle;
  }

  @Override
  public final Object apply(Object _v1) {
    WebView view = (WebView) _v1;
    Bundle state = new Bundle();
    // saveState returns null when it cannot save; then no entry is written, and a later restore
    // finds nothing under the key.
    if (view.saveState(state) != null) {
      bundle.putBundle(viewState.key, state);
    }
    return x.a;
  }
}

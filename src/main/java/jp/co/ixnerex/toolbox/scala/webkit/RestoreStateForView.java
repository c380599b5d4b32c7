/*
 * Applied to a WebView, looks up the nested Bundle stored under the owning action's viewState.key
 * and passes the result of ac.a on it a RestoreViewStateAction for that view, which calls
 * restoreState.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.os.Bundle;
import android.webkit.WebView;

import scala.ac;
import scala.ap;
import scala.e.f;
import scala.e.x;

public final class RestoreStateForView extends f implements ap {
  private final RestoreStateAction action;
  private final Bundle bundle;

  public RestoreStateForView(RestoreStateAction action, Bundle bundle) {
    super();
    this.action = action;
    this.bundle = bundle;
  }

  @Override
  public final Object apply(Object _v1) {
    WebView view = (WebView) _v1;
    ac ops = ac.MODULE$;
    // Bundle.getBundle yields null when no entry exists under the key, for example when
    // SaveViewStateAction wrote nothing; the value goes through ac.a before g is called.
    ac.a(bundle.getBundle(action.viewState.key)).g(new RestoreViewStateAction(view));
    return x.a;
  }
}

/*
 * Holds one WebView and, when applied to a Bundle, restores that view's state from it, returning
 * what restoreState gives back.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.os.Bundle;
import android.webkit.WebView;

import scala.ap;
import scala.e.f;

public final class RestoreViewStateAction extends f implements ap {
  private final WebView view;

  public RestoreViewStateAction(WebView view) {
    super();
    this.view = view;
  }

  @Override
  public final Object apply(Object _v1) {
    Bundle bundle = (Bundle) _v1;
    return view.restoreState(bundle);
  }
}

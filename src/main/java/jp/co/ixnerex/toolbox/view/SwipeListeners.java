/*
 * Builds a new SwipeInterceptListener on each call, with its threshold taken from t.a on the
 * context's ViewConfiguration and its own downX state.
 */
package jp.co.ixnerex.toolbox.view;

import android.content.Context;
import android.support.v4.view.t;
import android.view.View;
import android.view.ViewConfiguration;

public final class SwipeListeners {
  public static SwipeListeners MODULE$ = null;
  static {
    new SwipeListeners();
  }
  private SwipeListeners() {
    MODULE$ = this;
  }

  public static View.OnTouchListener touchSlopListener(Context context) {
    return new SwipeInterceptListener(t.a(ViewConfiguration.get(context)));
  }
}

package jp.co.ixnerex.toolbox.scala.webkit;

import android.webkit.WebView;

import scala.aa;
import scala.ab;
import scala.ap;
import scala.collection.immutable.o;
import scala.collection.immutable.x;
import scala.e.f;

/**
 * Owns a fragment's web views: pending is the live set, views holds retired ones waiting to be
 * destroyed.
 */
public final class WebViewHolder {
  ab<WebView> pending = (ab) aa.MODULE$;
  o<WebView> views = (o) x.MODULE$;

  // Destroys the views retired by earlier replacements.
  private void recycleViews() {
    while (views.j()) {
      WebView view = views.s();
      views = (o) views.D();
      // 8 is View.GONE; the view is hidden before destroy.
      view.setVisibility(8);
      view.destroy();
    }
  }

  public final void clear() {
    replaceViews((ab) aa.MODULE$);
    // The second recycle destroys the views that this call's own replacement just retired.
    recycleViews();
  }

  // The current views are retired and destroyed on the next replace or clear.
  public final void replaceViews(ab<WebView> value) {
    // The previous generation is destroyed first, so at most one generation waits in views.
    recycleViews();
    final class ViewRecycler extends f implements ap {
      @Override
      public final Object apply(Object _v1) {
        WebView webView = (WebView) _v1;
        views = views.b(webView);
        return scala.e.x.a;
      }
    }
    // Old pending views are queued before pending is overwritten; reversing these lines would drop
    // them without destroying them.
    pending.g(new ViewRecycler());
    pending = value;
  }
}

/*
 * Takes a WebView and calls its onPause; WebViewFragmentSupport.handlePause passes one to
 * getWebViews().g.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.webkit.WebView;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final class PauseViews extends f implements ap {
  @Override
  public final Object apply(Object _v1) {
    WebView webView = (WebView) _v1;
    webView.onPause();
    return x.a;
  }
}

/*
 * Takes a WebView and calls its onResume; WebViewFragmentSupport.handleResume passes one to
 * getWebViews().g before the fragment's own handleResume.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.webkit.WebView;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final class ResumeViews extends f implements ap {
  @Override
  public final Object apply(Object _v1) {
    WebView webView = (WebView) _v1;
    webView.onResume();
    return x.a;
  }
}

package jp.co.ixnerex.toolbox.scala.webkit;

import android.content.Context;
import android.net.Uri;

import jp.co.ixnerex.toolbox.util.intent.BrowserInvocation;

/**
 * Hands links that are not web pages (any scheme but http and https) to other apps.
 */
public final class ExternalLinks {
  /** False for web URLs, which the WebView loads, and when no app takes the URL. */
  public static boolean openExternal(Context context, String url) {
    Uri uri = Uri.parse(url);
    if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
      return false;
    }
    return BrowserInvocation.viewUri(uri, BrowserInvocation.defaultOptions()).start(context);
  }
}

package jp.co.ixnerex.toaster.browser2;

import android.webkit.WebView;

import scala.Function2;

/**
 * Holds URL handlers as functions of a WebView and a URL.
 */
public interface VideoUrlRegistry {
    scala.collection.immutable.o<Function2<WebView, String, Object>> getHandlers();
    void addHandlers(scala.collection.immutable.o<Function2<WebView, String, Object>> value);
    void runForUrl(WebView view, String url);
}

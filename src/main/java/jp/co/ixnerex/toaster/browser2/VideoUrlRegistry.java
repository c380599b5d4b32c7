/*
 * Contract for keeping WebView page handlers, each a function of a WebView and a URL, plus a
 * Callback that adapts one handler to the single-argument action UrlMatchPredicate expects.
 */
package jp.co.ixnerex.toaster.browser2;

import android.webkit.WebView;

import scala.Function2;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public interface VideoUrlRegistry {
    scala.collection.immutable.o<Function2<WebView, String, Object>> getHandlers();
    void addHandlers(scala.collection.immutable.o<Function2<WebView, String, Object>> value);
    void runForUrl(WebView view, String url);

    /**
     * A page handler as the action of a UrlMatchPredicate: it gets the view and the view's URL.
     */
    final class Callback extends AbstractFunction1<WebView, Object> implements Serializable {
        private final Function2<WebView, String, Object> handler;

        public Callback(Function2<WebView, String, Object> handler) {
            this.handler = handler;
        }

        @Override
        public Object apply(WebView view) {
            // The URL is read from the view at call time, not the URL UrlMatchPredicate matched,
            // which may have been the view's original URL.
            return handler.apply(view, view.getUrl());
        }
    }
}

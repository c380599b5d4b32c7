package jp.co.ixnerex.toaster.browser;

import android.webkit.WebView;

import scala.ap;
import scala.e.x;

/**
 * What a PageCallbacks.Hook does when a page finishes.
 */
public final class PageEvents {
    /** The hook handles the page, then its listener, if any, is told. */
    public static void dispatchFinished(PageCallbacks.Hook hook, WebView view, String url) {
        hook.handlePageFinished(view, url);
        hook.getPageListener().g(new FinishedNotice(view, url));
    }

    public static void onPageLoaded(TrackingWebViewClient client, WebView view, String url) {
        dispatchFinished(client, view, url);
    }

    static final class FinishedNotice extends scala.e.f implements ap {
        private final WebView view;
        private final String url;

        FinishedNotice(WebView view, String url) {
            this.view = view;
            this.url = url;
        }

        @Override
        public final Object apply(Object listener) {
            ((PageCallbacks.Listener) listener).onPageFinished(view, url);
            return x.a;
        }
    }
}

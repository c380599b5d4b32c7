package jp.co.ixnerex.toaster.browser;

import android.graphics.Bitmap;
import android.webkit.WebView;

import scala.ab;
import scala.aw;

/**
 * Page events of a WebViewClient: the client's own super calls and the listener it notifies.
 */
public final class PageCallbacks {
    public interface Hook {
        void superOnReceivedError(WebView view, int errorCode, String description, String failingUrl);
        void superOnPageFinished(WebView view, String url);
        void handlePageFinished(WebView view, String url);
        void superOnPageStarted(WebView view, String url, Bitmap favicon);
        boolean superShouldOverrideUrlLoading(WebView view, String url);
        void setPageListener(ab<Listener> listener);
        ab<Listener> getPageListener();
        void setPageCallback(ab<aw<String, Object>> callback);
        ab<aw<String, Object>> getPageCallback();

        /** A finished page, as onPageFinished handles it. */
        default void onPageLoaded(WebView view, String url) {
            PageEvents.dispatchFinished(this, view, url);
        }
    }

    public interface Listener {
        void onPageFinished(WebView view, String url);
    }
}

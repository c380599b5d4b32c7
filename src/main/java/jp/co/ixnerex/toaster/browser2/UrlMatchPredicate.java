package jp.co.ixnerex.toaster.browser2;

import android.webkit.WebView;

import scala.Serializable;
import scala.runtime.AbstractFunction2;

/**
 * Function runs the action and returns true if a specified URL or the view's
 * original URL matches the url field.
 */
public final class UrlMatchPredicate extends AbstractFunction2<WebView, String, Boolean> implements Serializable {
    private final String url;
    private final scala.l<WebView, Object> action;

    public UrlMatchPredicate(String url, scala.l<WebView, Object> action) {
        super();
        this.url = url;
        this.action = action;
    }

    @Override
    public Boolean apply(WebView view, String otherUrl) {
        // Null-safe comparison: a null url matches only a null URL.
        if (url == null ? otherUrl == null : url.equals(otherUrl)) {
            action.apply(view);
            return true;
        }
        // Checked only when the given URL did not match, so the action runs at most once per call.
        String originalUrl = view.getOriginalUrl();
        if (url == null ? originalUrl == null : url.equals(originalUrl)) {
            action.apply(view);
            return true;
        }
        return false;
    }
}

package jp.co.ixnerex.toaster.browser;

import android.webkit.WebView;

import scala.ap;
import scala.e.x;

/**
 * Runs the action chosen for a URL the WebView could not load, then takes the view off the
 * error page of that URL.
 */
public final class ErrorPageRecovery extends scala.e.f implements ap {
    private final WebView view;
    private final String failingUrl;

    public ErrorPageRecovery(BrowserViewClient client, WebView view, String failingUrl) {
        this.view = view;
        this.failingUrl = failingUrl;
    }

    @Override
    public final Object apply(Object action) {
        ((scala.f_2) action).apply();
        view.stopLoading();
        // The error page replaced the page that linked here: go back to it.
        if (failingUrl.equals(view.getUrl()) && view.canGoBack()) {
            view.goBack();
        }
        return x.a;
    }
}

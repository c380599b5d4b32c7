package jp.co.ixnerex.toaster.ui.web;

import android.webkit.WebView;

/**
 * Back key in a WebView: one step back in its history.
 */
public final class BackNavigation {
    /** False when there is no page to go back to. */
    public static boolean handleBack(WebView view) {
        if (view.canGoBack()) {
            view.goBack();
            return true;
        }
        return false;
    }
}

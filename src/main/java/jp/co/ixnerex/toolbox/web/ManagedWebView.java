package jp.co.ixnerex.toolbox.web;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A WebView that release frees when its screen goes away.
 */
public class ManagedWebView extends WebView {
    public ManagedWebView(Context context) {
        super(context);
    }

    /** Stops loading, detaches the view from its parent and destroys it; null is ignored. */
    public static void release(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}

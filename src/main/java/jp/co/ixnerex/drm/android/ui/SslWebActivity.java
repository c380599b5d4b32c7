/*
 * A BrowserActivity whose WebView reports SSL certificate errors to the user through an
 * SslWarningDialog, which then proceeds with or cancels the load.
 */
package jp.co.ixnerex.drm.android.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import jp.co.ixnerex.drm.android.browser.BrowserActivity;

public class SslWebActivity extends BrowserActivity
{

    @Override
    public final String dialogMessage(int id)
    {
        // Delegates unchanged; final stops subclasses from overriding it.
        return super.dialogMessage(id);
    }
    
    @Override
    public final WebView createWebView()
    {
        final WebView webview = super.createWebView();

        webview.setWebViewClient(new SslErrorClient());
        
        return webview;
    }

    
    final class SslErrorClient extends BrowserActivity.PageClient
    {
        /**
         * PageClient's own SSL handling is not called, and the handler waits until the dialog
         * resolves it.
         */
        @Override
        public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error)
        {
            final SslWarningDialog warning = new SslWarningDialog(handler, error);
            warning.createDialog(view.getContext()).show();
        }
    }

}

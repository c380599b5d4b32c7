package jp.co.ixnerex.toaster.ui.web;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.browser.BrowserViewClient;
import jp.co.ixnerex.toaster.browser2.BasicAuthDialog;

/**
 * One HTTP auth request waiting for the BASIC_AUTH dialog. It attaches itself to the dialog's
 * controller; OK answers the handler and stores the credentials, release cancels it.
 */
public final class HttpAuthRequest implements BasicAuthDialog.BasicAuthCallback {
    private final WebView view;
    private final HttpAuthHandler handler;
    private final String host;
    private final String realm;
    private boolean answered;

    public HttpAuthRequest(BrowserViewClient client, WebView view, HttpAuthHandler handler, String host, String realm) {
        this.view = view;
        this.handler = handler;
        this.host = host;
        this.realm = realm;
        ((BasicAuthDialog.BasicAuthController) client.getDialogFactory().getStation(client.getDialogId())).setCallback(this);
    }

    @Override
    public void onOk(String username, String password) {
        answered = true;
        view.setHttpAuthUsernamePassword(host, realm, username, password);
        handler.proceed(username, password);
    }

    @Override
    public void onRelease() {
        if (!answered) {
            handler.cancel();
        }
    }
}

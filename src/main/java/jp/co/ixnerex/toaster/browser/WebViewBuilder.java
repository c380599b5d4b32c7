package jp.co.ixnerex.toaster.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.ui.web.BackNavigation;

/**
 * The app's WebView for one browser page: scripts and storage on, the back key goes back in its
 * history first.
 */
public class WebViewBuilder extends WebView {
    public final int pageId;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewBuilder(Context context, int pageId) {
        super(context);
        this.pageId = pageId;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /** window.open makes new windows (see WebMaster) instead of loading in this one. */
    public final void enableMultipleWindows(boolean enabled) {
        getSettings().setSupportMultipleWindows(enabled);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(enabled);
    }

    /** True when the back key was used here. */
    public boolean onBackPressed() {
        return BackNavigation.handleBack(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && onBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

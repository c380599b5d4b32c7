/*
 * Sends the WebView's HTML5 video and custom-view callbacks to VideoChromeClientHelper, and its
 * page progress to ProgressHelper, passing itself as the VideoHost. The host methods
 * showCustomView and hideCustomView call WebChromeClient's own implementations through super,
 * because the overriding methods now go to the helper instead. The host also holds the fragment
 * given at construction and a sessions Option that the helper can read and replace.
 */
package jp.co.ixnerex.toaster.browser;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.browser2.ProgressHelper;
import jp.co.ixnerex.toaster.browser2.VideoChromeClientHelper;
import jp.co.ixnerex.toaster.browser2.VideoHost;
import jp.co.ixnerex.toaster.browser2.VideoSession;
import jp.co.ixnerex.toaster.browser2.WebProgressListener;

import scala.None$;
import scala.Option;

/**
 * Chrome client of the browser fragments: full-screen HTML5 video and page progress in the
 * window title.
 */
public class ChromeClient extends WebChromeClient implements VideoHost {
    private final android.support.v4.a.i fragment;
    /**
     * Starts as None; only setSessions changes it.
     */
    private Option<VideoSession.VideoSessionHandle> sessions = (Option) None$.MODULE$;

    public ChromeClient(android.support.v4.a.i fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return VideoChromeClientHelper.createDefaultPoster(this);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return VideoChromeClientHelper.createLoadingView(this);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        VideoChromeClientHelper.onShowCustomView(this, view, callback);
    }

    @Override
    public void onHideCustomView() {
        VideoChromeClientHelper.onHideCustomView(this);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // A new listener is made for each event, and it reaches WebChromeClient's own
        // onProgressChanged, which this override would otherwise hide.
        ProgressHelper.notifyProgress(new ProgressListener(), view, newProgress);
    }

    @Override
    public final void showCustomView(View view, CustomViewCallback callback) {
        // Calls the base implementation directly, so the helper can get the default behaviour that
        // onShowCustomView no longer gives.
        super.onShowCustomView(view, callback);
    }

    @Override
    public final void hideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public final android.support.v4.a.i getFragment() {
        return fragment;
    }

    @Override
    public final Option<VideoSession.VideoSessionHandle> getSessions() {
        return sessions;
    }

    @Override
    public final void setSessions(Option<VideoSession.VideoSessionHandle> sessions) {
        this.sessions = sessions;
    }

    /** The listener part of onProgressChanged: WebChromeClient's own. */
    final class ProgressListener implements WebProgressListener {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The qualified super call skips ChromeClient's override, so progress does not loop
            // back into ProgressHelper.
            ChromeClient.super.onProgressChanged(view, newProgress);
        }
    }
}

package jp.co.ixnerex.toaster.browser2;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Interface definition for a callback to be invoked to
 * notify the progress and lifecycle of a WebView.
 */
public interface WebProgressListener {
    /**
     * Tell the host application the current progress of loading a page.
     * @param view The WebView that initiated the callback.
     * @param newProgress Current page loading progress, represented by
     *                    an integer between 0 and 100.
     */
    public void onProgressChanged(WebView view, int newProgress);

    /**
     * Lets a host save and restore its own state; LifecycleHelper calls these before touching the
     * progress features.
     */
    public interface LifecycleCallbacks {
        public void onSaveState(Bundle outState);
        public void onRestoreState(Bundle inState);
    }
}

package jp.co.ixnerex.toaster.browser2;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

abstract public class ProgressHelper {
	/**
	 * Notify progress information.
	 * @param listener Client for interface WebProgressListener.
	 * @param view The WebView that initiated the callback.
     * @param newProgress Current page loading progress, represented by
     *                    an integer between 0 and 100.
	 */
	static public void notifyProgress(WebProgressListener listener, final WebView view, int newProgress) {
		// The listener is always notified, even when the view's context is not an Activity.
		listener.onProgressChanged(view, newProgress);
		// Scales 0 to 100 into the window progress range of 0 to 10000; for example, 42 becomes
		// 4200.
		final int windowProgress = newProgress * 100;
		// True only while Config is disabled and loading is unfinished; at 100 the determinate
		// value is set instead.
		final boolean indeterminate = Config.MODULE$.enabled == false && newProgress < 100;
		Context context = view.getContext();
		if (context instanceof android.support.v7.app.c) {
			// The progress of android.support.v7.app.c activities is left unchanged.
		} else if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (indeterminate) {
				activity.setProgressBarIndeterminateVisibility(true);
			} else {
				activity.setProgress(windowProgress);
			}
		}
	}
}

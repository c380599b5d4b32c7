package jp.co.ixnerex.toaster.browser2;

import android.os.Bundle;
import android.view.Window;

/**
 * Static helpers that pair a host's state save and restore with the progress window features.
 */
abstract public class LifecycleHelper {
	/**
	 * Save the state of components.
	 * @param callbacks Client for interface WebProgressListener.LifecycleCallbacks.
	 * @param outState Bundle in which to place your saved state.
	 */
	static public void saveLifecycle(WebProgressListener.LifecycleCallbacks callbacks, Bundle outState) {
		callbacks.onSaveState(outState);
		// Touch the Config module so that it is initialized.
		Config config = Config.MODULE$;
	}
	
	/**
	 * Restore the state of components and request the progress window features.
	 * @param callbacks Client for interface WebProgressListener.LifecycleCallbacks,
	 *                  which must be an android.support.v7.app.c.
	 * @param inState Saved state.
	 */
	static public void restoreLifecycle(WebProgressListener.LifecycleCallbacks callbacks, Bundle inState) {
		callbacks.onRestoreState(inState);
		// Throws ClassCastException when callbacks is not an android.support.v7.app.c, after
		// onRestoreState has already run.
		android.support.v7.app.c activity = (android.support.v7.app.c) callbacks;
		activity.b(
				Window.FEATURE_PROGRESS);
		// Request the indeterminate progress feature unless Config is enabled.
		if (Config.MODULE$.enabled == false) {
			activity.b(
					Window.FEATURE_INDETERMINATE_PROGRESS);
		}
	}
}

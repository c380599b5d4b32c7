/*
 * Bundles a view with a main-thread handler and a task that requests a new layout of that view, so
 * relayouts can be posted with a delay. ViewFlags holds the system UI layout flags applied to
 * content views.
 */
package jp.co.ixnerex.drm.android.player.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class ContentViewFitter {

	public static final class ViewFlags {

		public static int flags;

		static {
			// Lays the view out as if the navigation and status bars were hidden, with stable
			// insets so content does not shift when the bars toggle.
			flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		}
	}

	/**
	 * Uses the main looper, so the relayout runs on the UI thread whatever thread posts it.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());

	public final Runnable relayoutTask = new Runnable() {

		@Override
		public final void run() {
			ContentViewFitter.this.view.requestLayout();
		}
	};

	public final View view;

	public ContentViewFitter(View view) {
		this.view = view;
	}
}

package jp.co.ixnerex.toaster.video;

import android.app.Activity;
import android.view.Menu;

import scala.ab;
import scala.ac;

public abstract class VideoMenuUtil
{
	/**
	 * findItem gives null for an id not in the menu; ac.a wraps the result before
	 * MenuItemVisibility is applied.
	 */
	static final void setMenuItemEnabled(int id, boolean visible, Menu menu) {
		ac.a(menu.findItem(id)).g(new MenuItemVisibility(visible));
	}
	
	/**
	 * Invalidates the options menu only when isMenuRefreshNeeded is true, then calls g on
	 * newOrientationOption with an OrientationToast.
	 */
	static void refreshMenu(VideoActivityCallbacks videoActivity, ab newOrientationOption) {
		if (videoActivity.isMenuRefreshNeeded()) {
			((Activity)videoActivity).invalidateOptionsMenu();
		}
		newOrientationOption.g(new OrientationToast(videoActivity));
	}
}

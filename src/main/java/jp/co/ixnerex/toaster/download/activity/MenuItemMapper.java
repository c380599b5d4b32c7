/*
 * Pairs a menu item with whether it should be enabled and shown.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.view.MenuItem;

import scala.ap;
import scala.aw;

public final class MenuItemMapper extends scala.e.f implements ap {
	private final boolean checked;
	private final MenuStateUpdater updater;

	public MenuItemMapper(MenuStateUpdater up, boolean c) {
		updater = up;
		checked = c;
	}

	@Override
	public Object apply(Object value) {
        MenuItem a = (MenuItem)value;
        // True only when pause is enabled and checked differs from resumeEnabled; e.g.
        // pauseEnabled true, resumeEnabled false, checked true gives true.
        boolean b = ((updater.pauseEnabled)) && (this.checked != updater.resumeEnabled);
       
		return new aw(a, b);
	}
}

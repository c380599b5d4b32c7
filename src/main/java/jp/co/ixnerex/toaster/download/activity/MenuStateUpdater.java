/*
 * For one pair of menu item id and flag, finds the item in menu and, through MenuItemMapper and
 * MenuItemApplier, either enables and shows it or disables and hides it.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.view.Menu;

import scala.ac;
import scala.ap;
import scala.aw;
import scala.e.x;
import scala.z;

public final class MenuStateUpdater extends scala.e.f implements ap {
	private final Menu menu;
	public final boolean resumeEnabled;
	public final boolean pauseEnabled;

	public MenuStateUpdater(Menu m, boolean r, boolean p) {
		menu = m;
		resumeEnabled = r;
		pauseEnabled = p;
	}

	@Override
	public Object apply(Object value) {
		// A null pair throws z instead of being skipped.
		if (value == null) {
			throw new z(value);
		}
        int a = ((aw)value).g();
        boolean b = ((aw)value).h();
		ac.a(
			menu.findItem(a)
			).a(new MenuItemMapper(this, b)).g(new MenuItemApplier());
		
		return x.a;
	}
}

/*
 * Drawer toggle bound to a DrawerController. It hands the host, drawer layout, icon and open/close
 * strings to AppDrawerToggle and applies the shadow drawable. Closing the drawer moves focus to
 * the content pager, while opening it refreshes the host action bar and focuses the drawer view.
 * The content title is the page title of the pager's current item, taken from whatever adapter the
 * pager holds.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.view.View;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toolbox.drawer.AppDrawerToggle;

public final
class DrawerToggle extends AppDrawerToggle {
	private final
	DrawerController controller;

	public
	DrawerToggle(DrawerController controller) {
		super((android.support.v7.app.c) controller.host, controller.drawerLayout,
				R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
		this.controller = controller;
		typicalInit(R.drawable.drawer_shadow, typicalInit$default$2());
	}

	@Override
	public
	void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		controller.contentPager.requestFocus();
	}

	@Override
	public
	void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		controller.updateHostActionBar();
		drawerView.requestFocus();
	}

	@Override
	public
	CharSequence getContentTitle() {
		return controller.contentPager.getAdapter().getPageTitle(controller.contentPager.getCurrentItem());
	}
}

/*
 * Finishes a drawer tap: it calls l_() on the host, marks the tapped row as checked, then calls e
 * on the drawer layout with the list view. The AdapterView given must be a ListView, since it is
 * cast before setItemChecked.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.widget.AdapterView;
import android.widget.ListView;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final
class ItemClickAction extends f implements ap {
	private final
	int position;

	private final
	AdapterView listView;

	private final
	DrawerController controller;

	public
	ItemClickAction(DrawerController controller, AdapterView listView, int position) {
		this.controller = controller;
		this.listView = listView;
		this.position = position;
	}

	@Override
	public Object apply(Object o) {
		((android.support.v7.app.c) controller.host).l_();
		ListView lv = (ListView) listView;
		lv.setItemChecked(position, true);

		controller.drawerLayout.e(listView);
		return x.a;
	}
}

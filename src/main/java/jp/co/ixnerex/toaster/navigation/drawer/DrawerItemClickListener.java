/*
 * Handles a tap on a drawer row. The row's element is read from the controller's item adapter at
 * the tapped position. Its data key is passed to EntrySelector, which switches the pager, and then
 * to ItemClickAction, which checks the row and acts on the drawer layout.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.widget.AdapterView;

import scala.ap;
import scala.e.n;
import scala.e.x;
import scala.e.y;

public final
class DrawerItemClickListener extends n implements ap {
	private final
	DrawerController controller;

	public DrawerItemClickListener(DrawerController controller) {
		this.controller = controller;
	}

	@Override
	public Object a(Object o, Object o1) {
		AdapterView parent = (AdapterView) o;
		int position = y.e(o1);
		getEntry(controller.itemAdapter, position).getDataKey().
				d(new EntrySelector(controller)).
				c(new ItemClickAction(controller, parent, position));
		return x.a;
	}

	@SuppressWarnings("static-method")
	private
	DrawerListElement getEntry(DrawerAdapter itemAdapter, int pos) {
		// The adapter is filled only with DrawerListElement objects by refreshEntries, which this
		// cast relies on.
		return (DrawerListElement) itemAdapter.getItem(pos);
	}
}

/*
 * Takes a pair of menu item and flag and sets the item both enabled and visible, or neither; a
 * null pair throws z.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.view.MenuItem;

import scala.ap;
import scala.aw;
import scala.z;

public final class MenuItemApplier extends scala.e.f implements ap {
	@Override
	public Object apply(Object value) {
		aw tuple = (aw) value;
		if (tuple == null) {
			throw new z(tuple);
		}
        
        MenuItem item = (MenuItem) tuple.d();
        boolean enable = tuple.h();
		
		return item.setEnabled(enable).setVisible(enable);
	}
}

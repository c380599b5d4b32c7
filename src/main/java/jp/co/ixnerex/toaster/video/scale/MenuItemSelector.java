/*
 * For a ControllableView, lifts view.scaleTypeChanges(), applies it to the captured item's id, and
 * returns f() of the result.
 */
package jp.co.ixnerex.toaster.video.scale;

import android.view.MenuItem;

import scala.ab;
import scala.ap;

public final class MenuItemSelector extends scala.e.f implements ap{

	public MenuItemSelector(MenuItem item){
		this.item = item;
	}
	
	@Override
	public Object apply(Object v1) {
		ControllableView view = (ControllableView)v1;
		
		return ((ab) view.scaleTypeChanges().lift().apply(item.getItemId())).f();
	}
	private final MenuItem item;

}

/*
 * Shows a menu item only when the binder's view is scalable and this item's scale type differs
 * from the binder's scale type, so the option for the current type is hidden. A null type counts
 * as differing unless the binder's type is also null.
 */
package jp.co.ixnerex.toaster.video.scale;

import android.view.MenuItem;

import jp.co.ixnerex.toaster.video.scale.VideoSurface.ScaleType;

import scala.ap;

public final class MenuItemVisibility extends scala.e.f implements ap{

	
	public MenuItemVisibility(MenuScaleBinder menuScaleBinder, ScaleType scaleType){
		binder = menuScaleBinder;
		this.scaleType = scaleType;
	}
	
	@Override
	public Object apply(Object v1) {
		MenuItem item = (MenuItem)v1;
		return item.setVisible(
				binder.view.isScalable() 
				&& (scaleType == null ? binder.scaleType != null : !scaleType.equals(binder.scaleType)));
	}
	private final MenuScaleBinder binder;
	private final ScaleType scaleType;

}

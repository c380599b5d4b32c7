/*
 * For each (item id, scale type) pair, finds that item in the menu and sets its visibility with
 * MenuItemVisibility against this binder's view and scale type.
 */
package jp.co.ixnerex.toaster.video.scale;

import android.view.Menu;

import jp.co.ixnerex.toaster.video.scale.VideoSurface.ScaleType;

import scala.ac;
import scala.ap;
import scala.aw;
import scala.e.x;
import scala.z;

public final class MenuScaleBinder extends scala.e.f implements ap{
	public MenuScaleBinder(
			ControllableView view, 
			ScaleType scaleType, 
			Menu menu){
		this.view = view;
		this.scaleType = scaleType;
		this.menu = menu;
	}
	
	@Override
	public x apply(Object v1) {
		aw scaleTypeItem = (aw)v1;
		// A null pair throws z carrying the pair.
		if(scaleTypeItem == null)
			throw new z(scaleTypeItem);
		// g() supplies the item id and e() supplies the scale type, matching the order of the
		// pairs built in ScaleTypes.buildScaleMap.
		int itemId = scaleTypeItem.g();
		ScaleType eachScaleType = (ScaleType)scaleTypeItem.e();
		
		ac.a(menu.findItem(itemId)).g(new MenuItemVisibility(this, eachScaleType));
		return x.a;
		
	}
	private final Menu menu;
	public final ScaleType scaleType;
	final ControllableView view;
}

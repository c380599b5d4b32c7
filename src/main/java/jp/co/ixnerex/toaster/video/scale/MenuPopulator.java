/*
 * One-argument function that binds the captured menu to the ControllableView it receives and
 * returns x.a.
 */
package jp.co.ixnerex.toaster.video.scale;

import android.view.Menu;

import scala.ap;
import scala.e.x;

public final class MenuPopulator extends scala.e.f implements ap {

	
	public MenuPopulator(Menu menu){
		this.menu = menu;
	}
	@Override
	public x apply(Object v1) {
		((ControllableView)v1).bindMenu(menu);
		return x.a;
	}
	private final Menu menu;

}

/*
 * Function applied to a menu item. It wraps the item's action view through DialogRegistry.of and
 * casts it to SearchView. It then hands the cast result a SearchViewBinder for this item, which
 * wires the owning VideoSearchUi's query listeners into the item and the search view.
 */
package jp.co.ixnerex.toaster.content;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;

import scala.ap;

/**
 * アクション項目のアクションビューが検索ビューであれば、その設定を行う。
 */
public final class MenuItemBinder extends scala.e.f implements ap {
	@Override
	public final Object apply(Object o) {
		MenuItem menuItem = (MenuItem)o;
		TypedOption castable = DialogRegistry.of(MenuItemCompat.getActionView(menuItem));
		scala.d.i tag = scala.d.l.a(SearchView.class);
		ComponentLookup.lookup();
		
		// アクションビューが SearchView のときだけ設定する。
		castable.castTo(tag).g(new SearchViewBinder(this, menuItem));
		
		// Returns scala.e.x.a whatever the action view was.
		return scala.e.x.a;
	}
	
	/**
	 * 持ち主のユーザインタフェースを指定して生成する。
	 * 
	 * @param ui このオブジェクトの持ち主のユーザインタフェース
	 */
	public MenuItemBinder(VideoSearchUi ui) {
		super();
		
		this.ui = ui;
	}
	
	/**
	 * Read by SearchViewBinder to reach the query state.
	 */
	final VideoSearchUi ui;
}

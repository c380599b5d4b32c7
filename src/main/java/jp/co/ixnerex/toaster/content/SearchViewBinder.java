/*
 * Applied to the SearchView that MenuItemBinder finds. It installs the QueryState's collapse
 * listener on the menu item and its query text listener on the search view, both obtained from the
 * owning VideoSearchUi through its $$Imp accessor. As a result, collapsing the item resets the
 * query and typing updates it, and each change goes through QueryState.setQuery.
 */
package jp.co.ixnerex.toaster.content;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import scala.ap;

/**
 * アクション項目と検索ビューにクエリ状態のリスナーを設定する。
 */
public final class SearchViewBinder extends scala.e.f implements ap {
	@Override
	public final Object apply(Object o) {
		SearchView ref_o = (SearchView)o;
		
		MenuItemBinder binder = this.binder;
		VideoSearchUi ui = binder.ui;
		VideoSearchUi.QueryState queryState = ui.jp$co$ixnerex$toaster$content$VideoSearchUi$$Imp();
		MenuItemCompat.OnActionExpandListener di = queryState.collapseListener;
		
		// Expand and collapse events belong to the menu item, so this listener goes on the item
		// rather than on the view.
		MenuItemCompat.setOnActionExpandListener(this.menuItem, di);
		
		MenuItemBinder a2 = this.binder;
		VideoSearchUi a3 = a2.ui;
		VideoSearchUi.QueryState qs = a3.jp$co$ixnerex$toaster$content$VideoSearchUi$$Imp();
		SearchView.OnQueryTextListener tx = qs.queryTextListener;
		
		ref_o.setOnQueryTextListener(tx);
		return scala.e.x.a;
	}
	
	/**
	 * 生成元のバインダーとアクション項目を指定して生成する。
	 * 
	 * @param menuItemBinder 生成元のバインダー
	 * @param menuItem アクション項目
	 */
	public SearchViewBinder(MenuItemBinder menuItemBinder, MenuItem menuItem) {
		super();
		
		this.binder = menuItemBinder;
		this.menuItem = menuItem;
	}
	
	private final MenuItemBinder binder;
	private final MenuItem menuItem;
}

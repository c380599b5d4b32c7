/*
 * Listens for the search action item expanding or collapsing. Expanding is always allowed.
 * Collapsing puts the shared QueryState back to the value it also stores for empty text, and
 * through setQuery this tells the owning VideoSearchUi to refresh.
 */
package jp.co.ixnerex.toaster.content;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

/**
 * 検索ビューの展開・折りたたみを受け取るリスナ。
 */
public final class ActionCollapseListener implements MenuItemCompat.OnActionExpandListener {
	/**
	 * 検索ビューが折りたたまれたら、クエリを未指定に戻す。
	 * 
	 * @param item この検索ビューを保持する項目
	 */
	@Override
	public final boolean onMenuItemActionCollapse(MenuItem item) {
		// Returning true from both callbacks lets the item actually collapse or expand; the reset
		// happens before collapse is allowed.
		VideoSearchUi.QueryState qs = this.queryState;
		qs.setQuery((scala.ab)scala.aa.MODULE$);
		return true;
	}
	
	/**
	 * 検索ビューの展開をそのまま許可する。
	 * 
	 * @param item この検索ビューを保持する項目
	 */
	@Override
	public final boolean onMenuItemActionExpand(MenuItem item) {
		return true;
	}
	
	private final VideoSearchUi.QueryState queryState;
	
	public ActionCollapseListener(VideoSearchUi.QueryState queryState) {
		super();
		
		this.queryState = queryState;
	}
}

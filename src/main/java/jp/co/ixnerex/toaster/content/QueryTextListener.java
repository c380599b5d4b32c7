/*
 * Forwards every search text change and every submission to QueryState.updateQuery, which maps
 * empty text to the unset value and notifies the owner. A change returns false, leaving the
 * SearchView its default handling, while a submit returns true to mark the submission as handled.
 */
package jp.co.ixnerex.toaster.content;

import android.support.v7.widget.SearchView;

/**
 * 検索文字列の変更をクエリ状態に反映するリスナー。
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
	/**
	 * 変更された検索文字列を登録する。
	 */
	@Override
	public final boolean onQueryTextChange(String newText) {
		VideoSearchUi.QueryState queryState = this.queryState;
		queryState.updateQuery(newText);
		return false;
	}
	
	/**
	 * 確定された検索文字列を登録する。
	 */
	@Override
	public final boolean onQueryTextSubmit(String newText) {
		VideoSearchUi.QueryState qs = this.queryState;
		qs.updateQuery(newText);
		return true;
	}
	
	private final VideoSearchUi.QueryState queryState;
	
	/**
	 * 反映先のクエリ状態を指定して生成する。
	 * 
	 * @param queryState 反映先
	 */
	public QueryTextListener(VideoSearchUi.QueryState queryState) {
		super();
		this.queryState = queryState;
	}
}

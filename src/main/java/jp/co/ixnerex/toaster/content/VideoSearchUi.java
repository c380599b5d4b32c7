/*
 * Contract for a screen with a searchable video list, together with QueryState, which holds the
 * current query and the two listeners attached to the search action item. Text changes reach
 * updateQuery through QueryTextListener, and collapsing the item reaches setQuery through
 * ActionCollapseListener. Each setQuery stores the value and then calls the owner's onUpdateQuery.
 * getQuery and the $$Imp accessor let SearchViewBinder and QueryVisibilityBinder reach that state.
 */
package jp.co.ixnerex.toaster.content;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup;

import scala.aq;

public interface VideoSearchUi {
	public void onUpdateQuery();
	
	public android.view.View makeLayout(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, android.view.View paramView);
	
	public void setupActionView(Menu paramMenu);
	public void bindView(android.view.View v, scala.ab<Object> paramOption);
	public scala.ab<Object> bindView$default$2();
	
	public scala.ab<String> getQuery();
	
	/** クエリ状態を返す。*/
	public QueryState jp$co$ixnerex$toaster$content$VideoSearchUi$$Imp();
	
	/**
	 * クエリ状態を保持する。
	 */
	public static final class QueryState {
		final MenuItemCompat.OnActionExpandListener collapseListener;
		/**
		 * Starts as scala.aa.MODULE$, the same value that is stored for empty text and when the
		 * item collapses.
		 */
		scala.ab<String> query;
		final SearchView.OnQueryTextListener queryTextListener;
		
		/**
		 * 指定したクエリ文字列を設定する。空の文字列は未指定として扱う。
		 * 
		 * @param query クエリ文字列
		 */
		public final void updateQuery(String query) {
			String str2 = query;
			// For example, null or "" stores scala.aa.MODULE$, while "cat" is wrapped in a new aq.
			scala.ab<String> ab2 = TextUtils.isEmpty((CharSequence)str2) ? 
					(scala.ab<String>)(scala.ab)scala.aa.MODULE$ : 
					new aq(str2);
			this.setQuery(ab2);
		}
		
		/**
		 * クエリを設定し、持ち主に更新を通知する。
		 * 
		 * @param paramab クエリ
		 */
		public final void setQuery(scala.ab<String> paramab) {
			// The value is stored before notifying, so onUpdateQuery reads the new query; the
			// owner is notified even when the value has not changed.
			this.query = paramab;
			this.owner.onUpdateQuery();
		}
		
		private final VideoSearchUi owner;
		
		public QueryState(VideoSearchUi paramVideoSearchUi) {
			super();
			
			this.owner = paramVideoSearchUi;
			this.query = (scala.ab<String>)(scala.ab)scala.aa.MODULE$;
			// Both listeners capture this QueryState during construction, after owner and query
			// have already been assigned.
			this.collapseListener = new ActionCollapseListener(this);
			this.queryTextListener = new QueryTextListener(this);
		}	
	}
}

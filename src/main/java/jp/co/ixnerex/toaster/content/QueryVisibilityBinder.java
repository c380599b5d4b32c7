/*
 * Function applied to a view that sets its visibility from
 * ViewUtils.visibilityOf(ui.getQuery().f()). The view therefore follows the current query of the
 * VideoSearchUi passed in. It returns scala.e.x.a.
 */
package jp.co.ixnerex.toaster.content;

import android.view.View;

import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ap;

/**
 * クエリの有無に合わせてビューの可視性を設定する。
 */
public final class QueryVisibilityBinder extends scala.e.f implements ap {
	@Override
	public final Object apply(Object o) {
		View view = (View)o;
		VideoSearchUi ui = this.ui;
		boolean v1 = ui.getQuery().f();
		
		view.setVisibility(ViewUtils.visibilityOf(v1));
		
		return scala.e.x.a;
	}
	
	/**
	 * 指定したユーザインタフェースのクエリを参照する関数を生成する。
	 * 
	 * @param ui ユーザインタフェース
	 */
	public QueryVisibilityBinder(VideoSearchUi ui) {
		super();
		
		this.ui = ui;
	}
	
	private final VideoSearchUi ui;
}

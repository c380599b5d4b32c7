/*
 * Shows a result count in the view it holds. apply unboxes the count and calls apply$mcVI$sp. That
 * method finds R.id.count as a TextView through ViewUtils' finder and hands it a ResultCountSetter
 * that carries the count.
 */
package jp.co.ixnerex.toaster.content;

import android.view.View;
import android.widget.TextView;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.ui.res.ViewKey;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ap;

/**
 * ビュー内の検索結果数を表示するテキストビューを特定し、文字列を設定する。
 */
public final class ResultCountBinder extends scala.e.k implements ap {
	@Override
	public final Object apply(Object o) {
		// Unboxes the count through scala.e.y.e and returns scala.e.x.a after setting it.
		this.apply$mcVI$sp(scala.e.y.e(o));
		return scala.e.x.a;
	}
	
	/**
	 * 件数表示用のテキストビューに件数を設定する。
	 */
	@Override
	public final void apply$mcVI$sp(int count) {
		ViewFinder viewContainer = ViewUtils.finderOf(this.view);
		int resId = R.id.count;
		ComponentLookup.lookup();
		ViewKey key = ViewKey.Factory.of(resId);
		ResultCountSetter setter = new ResultCountSetter(this, count);
		viewContainer.findViewByKey(key, scala.d.l.a(TextView.class)).g(setter);
	}
	
	/**
	 * 指定したビューに対するバインダーを生成する。
	 * 
	 * @param paramView 件数表示を含むビュー
	 */
	public ResultCountBinder(View paramView) {
		super();
		
		this.view = paramView;
	}
	
	/**
	 * Public because ResultCountSetter reads its context from this view.
	 */
	public final View view;
}

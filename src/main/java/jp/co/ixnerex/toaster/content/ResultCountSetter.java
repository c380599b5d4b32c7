/*
 * Writes the R.string.find_result_count text into a TextView. The count is formatted as a decimal
 * string, and the string is resolved through the context of the binder's view. For example, a
 * count of 3 is passed to getString as "3".
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;
import android.widget.TextView;

import jp.co.ixnerex.toaster.R;

import scala.ap;

/**
 * 指定したテキストビューに対して検索結果数の文字列を設定する。
 */
public final class ResultCountSetter extends scala.e.f implements ap {
	@Override
	public final Object apply(Object o) {
		TextView textView = (TextView)o;
		Context context = this.binder.view.getContext();
		
		int resId = R.string.find_result_count;
		String format = context.getString(resId, Integer.valueOf(this.count).toString());
		
		textView.setText(format);
		
		return scala.e.x.a;
	}
	
	private final ResultCountBinder binder;
	private final int count;
	
	/**
	 * 件数を設定する関数を生成する。
	 * 
	 * @param resultCountBinder 件数表示を含むビューのバインダー
	 * @param count 検索結果数
	 */
	public ResultCountSetter(ResultCountBinder resultCountBinder, int count) {
		super();
		
		this.binder = resultCountBinder;
		this.count = count;
	}
}

/*
 * Attaches the presenter's content and data-set observers to a cursor, so its changes reach
 * CursorPresenter.scheduleRefresh; CursorUnregisterer undoes this.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.database.Cursor;

import scala.ap;
import scala.e.x;

public final class CursorRegisterer extends scala.e.f implements ap {
	private final CursorPresenter presenter;

	public CursorRegisterer(CursorPresenter p) {
		presenter = p;
	}

	@Override
	public Object apply(Object v1) {
		Cursor cursor = (Cursor)v1;
		
		cursor.registerContentObserver(presenter.contentObserver);
		cursor.registerDataSetObserver(presenter.dataSetObserver);
		
		return x.a;
	}
}

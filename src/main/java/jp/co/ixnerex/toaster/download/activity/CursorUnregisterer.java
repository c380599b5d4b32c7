/*
 * Detaches the presenter's two observers from a cursor, undoing CursorRegisterer; both read the
 * same observer instances from the presenter, which unregistering needs.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.database.Cursor;

import scala.ap;
import scala.e.x;

public final class CursorUnregisterer extends scala.e.f implements ap {
	private final CursorPresenter presenter;

	public CursorUnregisterer(CursorPresenter p) {
		presenter = p;
	}

	@Override
	public Object apply(Object v1) {
		Cursor cursor = (Cursor)v1;
		
		cursor.unregisterContentObserver(presenter.contentObserver);
		cursor.unregisterDataSetObserver(presenter.dataSetObserver);
		
		return x.a;
	}
}

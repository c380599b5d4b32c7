/*
 * Turns a cursor into a DownloadListAdapter for the presenter's fragment. Row clicks go to a
 * TagClickListener, which reaches the presenter back through this factory.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.database.Cursor;

import jp.co.ixnerex.toolbox.view.ClickListeners;

import scala.ap;

public final class AdapterFactory extends scala.e.f implements ap {
	final DownloadListPresenter presenter;

	public AdapterFactory(DownloadListPresenter p) {
		presenter = p;
	}
	
	@Override
	public Object apply(Object v1) {
		Cursor cursor = (Cursor) v1;
		
        // startManagingCursor hands the cursor's deactivate, requery and close lifecycle to the
        // object returned by m().
        presenter.activity.m().startManagingCursor(cursor);
        
        return (Object)new DownloadListAdapter(presenter.activity.m(), cursor,
        	ClickListeners.clickListenerFromFunction(new TagClickListener(this)));
	}
}

/*
 * Handles a clicked row by handing the presenter's adapter signal a ShowFileAction for that row.
 */
package jp.co.ixnerex.toaster.download.activity;

import jp.co.ixnerex.toolbox.cursor.CursorRow;

import scala.ap;

public final class RowActionHandler extends scala.e.f implements ap {
    final DownloadListPresenter presenter;

	public RowActionHandler(DownloadListPresenter f) {
		presenter = f;
	}

	@Override
	public Object apply(Object row) {
        presenter.adapterSignal.g(new ShowFileAction(this, (CursorRow) row));
		
		return null;
	}
}

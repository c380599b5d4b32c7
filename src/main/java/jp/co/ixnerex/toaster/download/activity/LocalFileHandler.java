/*
 * Given a download row, finds its local file with LocalFileFinder and passes it through
 * ac.a(...).g to OpenFileAction, which starts playback.
 */
package jp.co.ixnerex.toaster.download.activity;

import jp.co.ixnerex.toolbox.cursor.CursorRow;

import scala.ac;
import scala.ap;

public final class LocalFileHandler extends scala.e.f implements ap {
	final DownloadListPresenter presenter;

	public LocalFileHandler(DownloadListPresenter p) {
		presenter = p;
	}

	@Override
	public Object apply(Object row) {
		ac.a(
			LocalFileFinder.localFileFor((CursorRow)row)
			).g(new OpenFileAction(this));
		return null;
	}
}

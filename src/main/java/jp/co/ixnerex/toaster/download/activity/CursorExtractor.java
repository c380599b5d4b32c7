/*
 * Maps a DownloadListAdapter to its current cursor, for CursorPresenter.getCursors.
 */
package jp.co.ixnerex.toaster.download.activity;

import scala.ap;

public final class CursorExtractor extends scala.e.f implements ap {
	@Override
	public Object apply(Object v1) {
		return ((DownloadListAdapter)v1).getCursor();
	}
}

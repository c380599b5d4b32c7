/*
 * Reacts to a row click once the adapter is at hand: the row's state is resolved with the
 * adapter's DownloadStateResolver. A download waiting for Wi-Fi shows its hint; otherwise a local
 * file, if one is found, opens in ContentActivity.
 */
package jp.co.ixnerex.toaster.download.activity;

import java.io.File;

import jp.co.ixnerex.toaster.content.ContentActivity;
import jp.co.ixnerex.toolbox.cursor.CursorRow;

import scala.ap;
import scala.e.x;

public final class ShowFileAction extends scala.e.f implements ap {
	private final CursorRow row;
	private final RowActionHandler handler;

	public ShowFileAction(RowActionHandler h, CursorRow r) {
		handler = h;
		row = r;
	}

	@Override
	public Object apply(Object adapter) {
        DownloadListAdapter listAdapter = (DownloadListAdapter) adapter;
        DownloadStateResolver format = listAdapter.getStatusFormatter();
        CursorRow r = row;
        android.support.v4.a.j v = handler.presenter.activity.m();
        DownloadRowState state = format.resolveState(r);
    	
        if(state.isWaitingForWifi()) {
            state.showPausedHint(v);
        } else {
        	
            LocalFileFinder finder = LocalFileFinder.MODULE$;
            File file = finder.localFileFor(r);
            	
            // LocalFileFinder gives null when the path is not a file, or when the download is
            // neither successful nor large enough for progressive play, so the click then does
            // nothing.
            if(file != null) {
            	ContentActivity.launchWithOptions(v, file, true);
            } 
        }
		
		return x.a;
	}
}

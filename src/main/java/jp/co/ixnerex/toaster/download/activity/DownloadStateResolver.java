/*
 * Turns a download cursor row into a DownloadRowState. The raw status code is decoded, the row's
 * reason is passed through a StatusResolver built over the settings reader, and
 * DownloadStatusMapper combines both into the state.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.content.Context;

import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.SettingsStore;
import jp.co.ixnerex.toaster.download.manager.StatusResolver;
import jp.co.ixnerex.toolbox.cursor.CursorRow;

public final class DownloadStateResolver {
	private final StatusResolver reasonResolver;
	private final SettingsStore.Reader downloadStore;
	final Context context;
	final DownloadApi.DownloadDatabase databaseHelper;

	public DownloadStateResolver(Context c) {
		context = c;
		databaseHelper = DownloadApi.open(c);
		downloadStore = SettingsStore.openReader(c);
		reasonResolver = new StatusResolver(context, downloadStore);
	}
	
	public final DownloadRowState resolveState(CursorRow row) {
		
		DownloadApi.DownloadState downloadState = DownloadApi.DownloadState.fromCode(row.getInt(DownloadApi.Columns.STATUS));
		// The mapper receives the reason returned by resolveStatus, not the raw REASON column
		// value.
		int i = reasonResolver.resolveStatus(downloadState, row.getInt(DownloadApi.Columns.REASON));
		
		DownloadStatusMapper mapper = DownloadStatusMapper.MODULE$;
		
		return mapper.toState(downloadState, i);
	}
}

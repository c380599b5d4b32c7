/*
 * Binds each download row from a cursor. CursorRow reads the row values, DownloadStateResolver
 * turns them into a status and a reason code, and the resolver's database helper formats the
 * status and progress texts. The progress bar shows only for downloads whose status is not
 * terminal. It is indeterminate while the total size is zero or less.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.a.j;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toolbox.cursor.CursorRow;

/**
 * Rows of the download list: title, status, progress and sizes. Each row view's tag is the
 * download id, which the click listener reads.
 */
public final class DownloadListAdapter extends CursorAdapter {
	final View.OnClickListener clickListener;
	private final DownloadStateResolver statusFormatter;

	public DownloadListAdapter(j activity, Cursor cursor, View.OnClickListener listener) {
		// Requeries on every change of the downloads, so the list follows the progress.
		super(activity, cursor, true);
		clickListener = listener;
		statusFormatter = new DownloadStateResolver(activity);
	}

	public final DownloadStateResolver getStatusFormatter() {
		return statusFormatter;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The view is inflated without attaching it to the parent; CursorAdapter adds it to the
		// list itself.
		return LayoutInflater.from(context).inflate(ResourceIds.layout.download_list_item, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// A new CursorRow is made for each bind, because the adapter moves the same cursor to each
		// row before calling bindView.
		final CursorRow row = new CursorRow(cursor);
		final DownloadRowState state = statusFormatter.resolveState(row);
		final DownloadApi.DownloadDatabase database = statusFormatter.databaseHelper;
		final long total = row.getLong(DownloadApi.Columns.TOTAL_SIZE_BYTES);
		final long current = row.getLong(DownloadApi.Columns.BYTES_DOWNLOADED_SO_FAR);

		view.setTag(Long.valueOf(row.getLong(DownloadApi.Columns.ID)));
		((TextView) view.findViewById(android.R.id.title)).setText(row.getString(DownloadApi.Columns.TITLE));
		((TextView) view.findViewById(android.R.id.text1)).setText(
			database.getReasonText(state.getStatus(), state.getReasonCode()));
		((TextView) view.findViewById(android.R.id.text2)).setText(
			database.getProgressText(state.getStatus(), current, total));

		final ProgressBar progress = (ProgressBar) view.findViewById(android.R.id.progress);
		// A terminal status hides the bar entirely, so finished or failed rows keep no stale
		// progress.
		final boolean active = !DownloadApi.DownloadState.isTerminal(state.getStatus().code);
		progress.setVisibility(active ? View.VISIBLE : View.GONE);
		progress.setIndeterminate(total <= 0);
		progress.setMax(100);
		// The percentage is computed in long before the int cast; for example, 3,000,000 of
		// 12,000,000 bytes gives 25. A total of zero gives 0 instead of dividing by zero.
		progress.setProgress(0 < total ? (int) (100 * current / total) : 0);
	}
}

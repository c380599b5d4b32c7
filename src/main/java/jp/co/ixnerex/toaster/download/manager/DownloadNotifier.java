/*
 * Reads download records through the DownloadDatabase from DownloadManagerFactory.
 * downloadingFiles collects the local file of each active download via queryActive, which filters
 * to pending, running and paused states and maps all matching rows. queryById maps only the first
 * row that matches one ID. Both query paths create a new manager on every call.
 */
package jp.co.ixnerex.toaster.download.manager;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

import jp.co.ixnerex.toaster.download.manager.DownloadApi.Columns;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadDatabase;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadState;
import jp.co.ixnerex.toolbox.cursor.CursorQuery;
import jp.co.ixnerex.toolbox.cursor.CursorRow;

/**
 * ダウンロード情報を照会するユーティリティ。
 */
public final class DownloadNotifier {

	/**
	 * アクティブなダウンロードのローカルファイルを取得する。
	 * @param context コンテキスト。
	 * @return ローカルファイル。
	 */
	public static Iterable<File> downloadingFiles(Context context) {
		final ArrayList<File> files = new ArrayList<File>();
		// The mapper fills files as a side effect, and the value returned by queryActive is
		// ignored.
		queryActive(context, new CursorQuery.RowMapper<Boolean>() {
			private Integer localUriIndex;

			@Override
			public Boolean apply(CursorRow row) {
				// A null row yields null without adding a file.
				if (row == null) return null;
				// The column index is looked up on the first row and cached in the mapper for the
				// rows that follow.
				if (localUriIndex == null) {
					localUriIndex = row.columnIndex(Columns.LOCAL_URI);
				}

				// URI.create rejects a malformed string, and new File(URI) accepts only an
				// absolute file URI. Either failure throws IllegalArgumentException out of the
				// query.
				final URI localUri = URI.create(
					row.cursor.getString(localUriIndex));

				files.add(new File(localUri));

				return Boolean.TRUE;
			}
		});
		return files;
	}

	/**
	 * IDを指定してデータを取得。
	 * @param <T> マッパーの戻り値の型。
	 * @param id ID。
	 * @param mapper マッパー。
	 * @return 抽出データ。
	 */
	public static <T> T queryById(Context context, long id,
			CursorQuery.RowMapper<T> mapper) {
		final DownloadDatabase manager = DownloadManagerFactory.createManager(context);
		final Cursor cursor = manager.query(manager.createQuery()
			.setFilterById(id));
		return CursorQuery.queryFirst(cursor, mapper);
	}

	/**
	 * まだ、アクティブなデータを取得する。
	 * @param <T> マッパーの戻り値の型。
	 * @param mapper マッパー。
	 * @return 抽出データ。
	 */
	private static <T> T queryActive(Context context,
			CursorQuery.RowMapper<T> mapper) {
		final DownloadDatabase manager = DownloadManagerFactory.createManager(context);
		final Cursor cursor = manager.query(manager.createQuery()
			.setFilterByStatus(DownloadState.PENDING,
				DownloadState.RUNNING,
				DownloadState.PAUSED));
		return CursorQuery.queryAll(cursor, mapper);
	}
}

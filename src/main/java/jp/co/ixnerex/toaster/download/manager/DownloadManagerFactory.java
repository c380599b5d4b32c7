/*
 * Creates the download database object, which reads and writes the download content provider
 * through the context's ContentResolver. Callers build requests and queries with the nested
 * DownloadRequest and DownloadQuery builders and hand them back to enqueue and query. Those
 * methods cast them to these classes, so only objects made by newRequest and createQuery can be
 * passed. enqueue inserts a row built with ValuesBuilder and returns the new row ID. remove only
 * flags rows as deleted, and query always leaves flagged rows out. ID filters are written as
 * placeholders joined with OR, and the IDs themselves are passed as string arguments in the same
 * order.
 */
package jp.co.ixnerex.toaster.download.manager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider;
import jp.co.ixnerex.toaster.download.provider.StatusFormatter;
import jp.co.ixnerex.toolbox.text.ArrayStrings;

/**
 * {@link DownloadApi.DownloadDatabase} のインスタンスを生成する。
 */
public class DownloadManagerFactory {

	/** クエリで使用するプロジェクション */
	static final class Projections {

		/** ID と優先順データのみのプロジェクション */
		static final String[] weightColumns = ArrayStrings.toStringArray(Arrays.asList(
			DownloadApi.Columns.ID,
			DownloadProvider.Downloads.DownloadColumns.WEIGHT
		));

		/** リスト表示データのプロジェクション */
		static final String[] columns = ArrayStrings.toStringArray(Arrays.asList(
			DownloadApi.Columns.ID,
			DownloadApi.Columns.URI,
			DownloadApi.Columns.LOCAL_URI,
			DownloadApi.Columns.TITLE,
			DownloadApi.Columns.DESCRIPTION,
			DownloadApi.Columns.TOTAL_SIZE_BYTES,
			DownloadApi.Columns.BYTES_DOWNLOADED_SO_FAR,
			DownloadApi.Columns.STATUS,
			DownloadApi.Columns.REASON,
			DownloadApi.Columns.LAST_MODIFIED_TIMESTAMP
		));

	}

	/** ID 指定によるフィルタを生成するユーティリティ */
	static final class IdSelection {

		/**
		 * ID 指定によるフィルタを生成する。
		 * @param ids ID
		 * @return フィルタ
		 */
		static String buildIdSelection(final long... ids) {
			// Builds one placeholder term per ID and wraps them in parentheses, so IDs {5, 9} give
			// "(ID = ? OR ID = ?)" with the ID column name filled in. The caller must pass the IDs
			// as selection arguments in the same order. With no IDs the result is "()".
			final ArrayList<String> exps = new ArrayList<String>();
			final String fmt = DownloadApi.Columns.ID + " = ?";

			for (final long id : ids) {
				exps.add(fmt);
			}

			return String.format("(%s)", TextUtils.join(" OR ", exps));
		}

	}

	/** {@link DownloadApi.DownloadDatabase} の実装クラス */
	static final class DownloadDatabaseImpl implements DownloadApi.DownloadDatabase {

		/** コンテキスト */
		private final Context context;

		/**
		 * コンストラクタ
		 * @param context コンテキスト
		 */
		DownloadDatabaseImpl(final Context context) {
			// The check runs only when Java assertions are enabled.
			assert (context != null);
			this.context = context;
		}

		@Override
		public final DownloadApi.Request newRequest(final Uri source) {
			return new DownloadRequest(source);
		}

		@Override
		public final long enqueue(final DownloadApi.Request request) {
			// A Request that was not created by newRequest throws ClassCastException here.
			final DownloadRequest r = (DownloadRequest)request;
			final String pkg = context.getPackageName();
			// The builder is an inner instance bound to r, and the code below fills its
			// ContentValues.
			final DownloadRequest.ValuesBuilder vb = r.new ValuesBuilder();

			vb.put(DownloadApi.Columns.URI, r.source.toString());

			// This check runs before the insert, so a request with no destination never creates a
			// row.
			if (r.destination == null) {
				throw new IllegalArgumentException("Destination Uri is null");
			}

			// Title and description are left out when null or empty. Visibility is stored as its
			// numeric code through values directly, because ValuesBuilder.put only takes strings.
			vb.put(DownloadApi.Columns.LOCAL_URI, r.destination.toString())
			  .putIfNotEmpty(DownloadApi.Columns.TITLE, r.title)
			  .putIfNotEmpty(DownloadApi.Columns.DESCRIPTION, r.description)
			  .values.put(
					DownloadProvider.Downloads.DownloadColumns.VISIBILITY.toString(),
					r.visibility.code);

			// Stores the caller's package name in the notification package column of the new row.
			vb.put(DownloadProvider.Downloads.DownloadColumns.NOTIFICATION_PACKAGE, pkg);

			final Uri uri = context.getContentResolver().insert(
					DownloadProvider.Downloads.CONTENT_URI, vb.values);

			// The new row's ID is read from the last path segment of the URI returned by insert. A
			// non-numeric segment throws NumberFormatException.
			return Long.parseLong(uri.getLastPathSegment());
		}

		@Override
		public final int remove(final long... ids) {
			// Rejecting an empty array here keeps buildIdSelection from producing an empty "()"
			// filter.
			if (ids == null || ids.length == 0) {
				throw new IllegalArgumentException("input param 'ids' can't be null");
			}

			final ContentValues values = new ContentValues();
			// This is a soft delete: rows keep existing with DELETED set, and query hides them.
			// The provider's count of updated rows is returned.
			values.put(DownloadProvider.Downloads.DownloadColumns.DELETED.toString(), true);

			return context.getContentResolver().update(
				DownloadProvider.Downloads.CONTENT_URI,
				values,
				IdSelection.buildIdSelection(ids),
				ArrayStrings.toStringArray(ids)
			);
		}

		@Override
		public final String getReasonText(final DownloadApi.DownloadState state, final int reason) {
			return StatusFormatter.format(context, state, reason);
		}

		@Override
		public final String getProgressText(final DownloadApi.DownloadState state,
				final long downloadedSize, final long totalSize) {
			final String downloaded = Formatter.formatFileSize(context, downloadedSize);

			// The first matching branch wins. A finished download shows only the downloaded size.
			// A total of 0 or more counts as known, so you get a size pair. A negative total with
			// 0 bytes gives "". A negative total with bytes downloaded uses the size-unknown
			// string.
			if (DownloadApi.DownloadState.SUCCESSFUL == state) {
				return downloaded;
			} else if (0 <= totalSize) {
				// ダウンロードサイズと総ファイルサイズの両方が分かる場合
				final String total = Formatter.formatFileSize(context, totalSize);
				return context.getString(ResourceIds.string.download_size_pair, downloaded, total);
			} else if (downloadedSize == 0) {
				// サイズが0の場合は非表示
				return "";
			} else {
				// ダウンロードサイズのみ分かる場合
				return context.getString(ResourceIds.string.download_size_unknown, downloaded);
			}
		}

		@Override
		public final DownloadApi.Query createQuery() {
			return new DownloadQuery();
		}

		@Override
		public final Cursor query(final DownloadApi.Query q) {
			// Same cast rule as enqueue: only queries from createQuery are accepted.
			final DownloadQuery qq = (DownloadQuery)q;
			final String[] projection = Projections.columns;
			final ContentResolver resolver = context.getContentResolver();
			final Uri uri = DownloadProvider.Downloads.CONTENT_URI;
			// Only the ID filter uses placeholders. The status filter is put into the selection as
			// a literal number, so these arguments line up with the ID terms alone.
			final String[] selectionArgs = (qq.ids == null)
								? null
								: ArrayStrings.toStringArray(qq.ids);

			// Rows come back by WEIGHT, highest first, unless unsorted is true.
			final String sortOrder =
					(qq.unsorted)
					? null
					: DownloadProvider.Downloads.DownloadColumns.WEIGHT + " DESC";

			final ArrayList<String> exps = new ArrayList<String>();

			if (qq.ids != null) {
				exps.add(IdSelection.buildIdSelection(qq.ids));
			}
			if (qq.statusFilter != null) {
				// statusFilter is a bitmask. A row matches when its STATUS shares any bit with it,
				// so codes 1 and 4 give "(0 != (5 & STATUS))".
				exps.add(String.format("(0 != (%s & %s))", qq.statusFilter,
						DownloadApi.Columns.STATUS));
			}

			// This term is always added, so the selection is never empty and rows flagged deleted
			// are never returned.
			exps.add(DownloadProvider.Downloads.DownloadColumns.DELETED + " != 1");

			// Example result: "(ID = ? OR ID = ?) AND (0 != (5 & STATUS)) AND DELETED != 1", with
			// the real column names filled in.
			final String selection = TextUtils.join(" AND ", exps);

			return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
		}

	}

	/** 「ダウンロード状態」で絞り込むクエリ */
	static final class DownloadQuery implements DownloadApi.Query {

		/** ID 指定によるフィルタ(null なら指定なし) */
		long[] ids = null;

		/** ダウンロード状態(null なら指定なし) */
		Integer statusFilter = null;

		/** ソートをかけるかどうかのフラグ */
		boolean unsorted = false;

		private DownloadQuery() {
		}

		@Override
		public final DownloadApi.Query setFilterById(final long... ids) {
			// The array is stored by reference, not copied. Passing null removes the ID filter.
			this.ids = ids;
			return this;
		}

		@Override
		public final DownloadApi.Query setFilterByStatus(final DownloadApi.DownloadState... states) {
			// ORs the state codes into one mask. If no states are given, or all codes are 0, the
			// filter becomes null, which means no status filter.
			int bits = 0;

			for (final DownloadApi.DownloadState state : states) {
				bits |= state.code;
			}

			this.statusFilter = (bits != 0) ? bits : null;

			return this;
		}

	}

	/** 各種プロパティを持ったダウンロード要求 */
	static final class DownloadRequest implements DownloadApi.Request {

		/** ダウンロード元 URI */
		final Uri source;

		/** ダウンロード保存先 URI */
		Uri destination;

		/** タイトル */
		CharSequence title;

		/** 説明 */
		CharSequence description;

		/** 表示設定 */
		DownloadApi.Visibility visibility = DownloadApi.Visibility.VISIBLE;

		/**
		 * コンストラクタ
		 * @param source URI
		 */
		DownloadRequest(final Uri source) {
			assert (source != null);
			this.source = source;
		}

		@Override
		public final DownloadApi.Request setDestinationUri(final Uri dest) {
			this.destination = dest;
			return this;
		}

		@Override
		public final DownloadApi.Request setTitle(final CharSequence title) {
			this.title = title;
			return this;
		}

		@Override
		public final DownloadApi.Request setVisibility(final DownloadApi.Visibility visibility) {
			this.visibility = visibility;
			return this;
		}

		/**
		 * ContentUri insert 用パラメーターの生成に使用するビルダー
		 */
		final class ValuesBuilder {

			/** パラメーターとして保持するオブジェクト */
			final ContentValues values = new ContentValues();

			/**
			 * 文字列パラメータを設定する(pair の指定が空文字で無ければ設定する)
			 * @param k キーとなる colId
			 * @param v バリュー(null や空文字列の場合は設定されない)
			 * @return 自分自身の参照
			 */
			final ValuesBuilder putIfNotEmpty(final Enum<?> k, final CharSequence v) {
				// TextUtils.isEmpty is true for both null and zero-length values, so neither is
				// written.
				if (!TextUtils.isEmpty(v)) {
					values.put(k.toString(), v.toString());
				}
				return this;
			}

			/**
			 * 文字列パラメータを設定する
			 * @param k キーとなる colId
			 * @param v バリュー
			 * @return 自分自身の参照
			 */
			final ValuesBuilder put(final Enum<?> k, final String v) {
				values.put(k.toString(), v);
				return this;
			}

		}

	}

	/**
	 * A private constructor, so the class is used only through the static createManager.
	 */
	private DownloadManagerFactory() {
		// ファクトリは生成禁止
	}

	/**
	 * インスタンスを生成する。
	 * @param context コンテキスト
	 * @return インスタンス
	 */
	public static DownloadApi.DownloadDatabase createManager(final Context context) {
		// Each call returns a new object bound to the given context.
		return new DownloadDatabaseImpl(context);
	}

}

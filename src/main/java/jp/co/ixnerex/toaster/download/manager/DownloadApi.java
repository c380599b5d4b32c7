/*
 * Declares the contract for the download store and the coded constants it uses. A
 * DownloadDatabase, obtained through open, accepts Requests built by newRequest, filters Cursor
 * results through Query objects, and turns status values into display text. The enums map between
 * names and integer codes: column and extra names come out through toString, and states and
 * reasons come in through fromCode, each with its own fallback. DownloadState codes are single
 * bits, so they can be ORed into masks such as TERMINAL_MASK.
 */
package jp.co.ixnerex.toaster.download.manager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import jp.co.ixnerex.toolbox.enums.CodedEnum;

/**
 * ダウンロードAPIの定義。
 */
public final class DownloadApi {

	/**
	 * ダウンロード要求。
	 */
	public interface Request {
		Request setDestinationUri(Uri uri);

		Request setTitle(CharSequence title);

		Request setVisibility(Visibility visibility);
	}

	/**
	 * ダウンロードの問い合わせ。
	 */
	public interface Query {
		/**
		 * Both filters take varargs and return a Query, so DownloadNotifier passes the result of
		 * one setter straight into DownloadDatabase.query.
		 */
		Query setFilterById(long ... id);

		Query setFilterByStatus(DownloadState ... flag);
	}

	/**
	 * ダウンロードのデータベース。
	 */
	public interface DownloadDatabase {

		long enqueue(Request request);
		int remove(long... ids);

		Query createQuery();
		Cursor query(Query query);

		Request newRequest(Uri downloadUri);

		String getReasonText(DownloadState status, int reason);

		String getProgressText(DownloadState status, long value, long max);
	}

	// キー名。
	public enum Columns {
		URI("uri"),
		LOCAL_URI("local_uri"),
		TITLE("title"),
		DESCRIPTION("description"),
		ID("_id"),
		LAST_MODIFIED_TIMESTAMP("last_modified_timestamp"),
		TOTAL_SIZE_BYTES("total_size"),
		BYTES_DOWNLOADED_SO_FAR("bytes_so_far"),
		STATUS("status"),
		REASON("reason"),
		;
		private final String key;
		private Columns(String key) {
			this.key = key;
		}
		@Override
		public String toString() {
			// Returns the database column name; for example, LOCAL_URI gives local_uri, which
			// DownloadNotifier uses to find the column index.
			return key;
		}
	}

	// インテントのエクストラ名。
	public enum IntentExtra {
		DOWNLOAD_ID ("extra_download_id"),
		;

		private final String extraName;

		private IntentExtra(String extraName) {
			this.extraName = extraName;
		}

		@Override
		public String toString() {
			return extraName;
		}
	}

	// インテントのアクション名。
	public enum IntentAction {
		DOWNLOAD_COMPLETE,
		NOTIFICATION_CLICKED,
		VIEW_DOWNLOADS;

		@Override
		public String toString() {
			// The action string is a fixed prefix followed by the constant name, for example the
			// prefix plus DOWNLOAD_COMPLETE.
			return "jp.co.ixnerex.toaster.download.provider.intent.action." + name();
		}
	}

	// ステータスの種類
	public enum DownloadState implements CodedEnum.Coded {

		/**
		 * The codes are distinct single bits: 1, 2, 4, 8, 16 and 32.
		 */
		PENDING(1 << 0),
		RUNNING(1 << 1),
		PAUSED(1 << 2),
		SUCCESSFUL(1 << 3),
		FAILED(1 << 4),
		CANCELLED(1 << 5);

		DownloadState(int code) {
			this.code = code;
		}

		/**
		 * ダウンロードのステータスが終了状態かどうか。
		 * @param status ステータス。
		 * @return 終了状態ならtrue。
		 */
		public static boolean isTerminal(int status) {
			// Tests for any bit of TERMINAL_MASK, so a combined value counts as terminal if it
			// includes at least one terminal state. isTerminal(12) is true because bit 8
			// (SUCCESSFUL) is set, and isTerminal(6) is false.
			return (status & TERMINAL_MASK) != 0;
		}
		public static int TERMINAL_MASK;
		static {
			DownloadState[] terminals = new DownloadState[] {
				SUCCESSFUL, FAILED, CANCELLED
			};
			// Enum constants are created before this static block runs, so their codes are
			// available here. The mask works out to 8 | 16 | 32 = 56.
			int mask = 0;
			for (DownloadState terminal : terminals) {
				mask |= terminal.code;
			}
			TERMINAL_MASK = mask;
		}

		/**
		 * コードをenumstateに変換する。
		 * @param code コード。
		 * @return ダウンロード状態。　該当するものがないときは、PENDING。
		 */
		public static DownloadState fromCode(int code) {
			return CodedEnum.fromCode(DownloadState.values(), code, PENDING);
		}

		public final int code;

		@Override
		public int code() {
			return code;
		}
	}

	// 通知の表示方法。
	public enum Visibility implements CodedEnum.Coded {

		/**
		 * The codes are taken directly from the platform DownloadManager.Request visibility
		 * constants.
		 */
		VISIBLE(android.app.DownloadManager.Request.VISIBILITY_VISIBLE),

		VISIBLE_NOTIFY_COMPLETED(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED),

		HIDDEN(android.app.DownloadManager.Request.VISIBILITY_HIDDEN)
		;

		public final int code;

		private Visibility(int code) {
			this.code = code;
		}

		/**
		 * コードをenumstateに変換する。
		 * @param code コード。
		 * @return 表示方法。　該当するものがないときは、VISIBLE。
		 */
		public static Visibility fromCode(int code) {
			return CodedEnum.fromCode(values(), code, Visibility.VISIBLE);
		}

		@Override
		public int code() {
			return code;
		}

		/**
		 * These static fields are initialised after the constants, so they copy the codes of
		 * VISIBLE and HIDDEN.
		 */
		public static int visibleCode = Visibility.VISIBLE.code;
		public static int hiddenCode = Visibility.HIDDEN.code;
	}

	/**
	 * Network type.
	 */
	public enum NetworkType {
		MOBILE(android.app.DownloadManager.Request.NETWORK_MOBILE),
		WIFI(android.app.DownloadManager.Request.NETWORK_WIFI),
		WIMAX(0x00000004);

		NetworkType(int code) {
			this.code = code;
		}

		public final int code;
	}

	// 失敗の理由。
	public enum FailureReason implements CodedEnum.Coded {
		/**
		 * The codes run from 1000 to 1200 with gaps, so fromCode returns null for a value such as
		 * 1003.
		 */
		UNKNOWN(1000), FILE_ERROR(1001), UNHANDLED_HTTP_CODE(1002), HTTP_DATA_ERROR(1004),
		TOO_MANY_REDIRECTS(1005), INSUFFICIENT_SPACE(1006), DEVICE_NOT_FOUND(1007),
		CANNOT_RESUME(1008), FILE_ALREADY_EXISTS(1009), DEVICE_READ_ONLY(1107),
		PATH_MUST_EXISTS(1109),
		FILE_OVER_SIZE(1200)
		;

		/**
		 * コードをenumstateに変換する。
		 * @param code コード。
		 * @return エラー状態。　該当するものがないときは、null.
		 */
		public static FailureReason fromCode(int code) {
			// Callers must check for null, because unmatched codes get no default constant here.
			return CodedEnum.fromCode(FailureReason.values(), code, null);
		}

		public final int code;

		private FailureReason(int code) {
			this.code = code;
		}

		@Override
		public int code() {
			return code;
		}
	}

	// 一時停止の理由。
	public enum PauseReason implements CodedEnum.Coded {

		WAITING_TO_RETRY(1), WAITING_FOR_NETWORK(2), QUEUED_FOR_WIFI(3),
		UNKNOWN(4),

		/**
		 * アプリにより一時停止された。
		 */
		BY_APP(5)
		;

		public final int code;

		/**
		 * コードをPauseReasonに変換する。
		 * @param code コード。
		 * @return PauseReason
		 */
		public static PauseReason fromCode(int code) {
			// Unmatched codes fall back to WAITING_TO_RETRY, so a code such as 0 or 6 reads as a
			// retry wait.
			return CodedEnum.fromCode(values(), code, WAITING_TO_RETRY);
		}

		private PauseReason(int code) {
			this.code = code;
		}

		@Override
		public int code() {
			return code;
		}
	}

	// ダウンロードデータベースを取得する。
	public static DownloadDatabase open(Context context) {
		// Each call asks DownloadManagerFactory for a manager; no instance is kept here.
		return DownloadManagerFactory.createManager(context);
	}
}

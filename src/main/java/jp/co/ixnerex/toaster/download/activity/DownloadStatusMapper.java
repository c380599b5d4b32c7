/*
 * Maps a download status and reason code to a row state. It returns the shared PausedForWifiState
 * instance when both match that instance exactly, and a new StatusReasonState otherwise.
 */
package jp.co.ixnerex.toaster.download.activity;

import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadState;
import scala.aw;

/**
 * ダウンロード状態をUI状態にマップするユーティリティ。
 */
public final class DownloadStatusMapper {

	/**
	 * 不可視コンストラクタ。
	 */
	private DownloadStatusMapper() {
		super();
		MODULE$ = this;
	}

	/**
	 * シングルトン変数。
	 */
	public static DownloadStatusMapper MODULE$;

	static {
		new DownloadStatusMapper();
	}

	/**
	 * ダウンロード状態をUI状態にマップ。
	 * @param status ステータス。
	 * @param reason ステータスの詳細。
	 * @return UI状態。
	 */
	public static DownloadRowState toState(DownloadState status, int reason) {
		final aw<DownloadState, Integer> source =
			new aw<DownloadState, Integer>(status, reason);
		// The loop body runs once, either returning or breaking. The guard compares source.d()
		// with the shared instance's status, with two nulls counting as equal, and compares
		// source.i() with its reasonCode.
		for (final DownloadRowState.PausedForWifiState pausedForWifi
				= DownloadRowState.PausedForWifiState.MODULE$;;) {

			// 状態と理由が共通インスタンスと一致するときは、それを返す。
			final boolean pausedForWifiGuard =
				(source.d() == null
					? pausedForWifi.status == null
					: source.d().equals(pausedForWifi.status))
				&& source.i() == pausedForWifi.reasonCode;

			if (pausedForWifiGuard) return DownloadRowState.PausedForWifiState.MODULE$;
			break;
		}
		return new DownloadRowState.StatusReasonState(status, reason);
	}
}

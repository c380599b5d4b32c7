package jp.co.ixnerex.toaster.download.manager;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * ダウンロードのステータス値を toaster 専用のものに変換する。
 */
public final class StatusResolver {

	/** コンテキスト */
	private final Context context;

	/** 設定 */
	private final SettingsStore.Reader settings;

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param settings ロード済みの設定値
	 */
	public StatusResolver(final Context context, final SettingsStore.Reader settings) {
		this.context = context;
		this.settings = settings;
	}

	/**
	 * DownloadManager状態値をアプリ独自値にして返す。
	 * @param state ダウンロード状態
	 * @param status ステータス値
	 * @return ステータス
	 */
	public final int resolveStatus(final DownloadApi.DownloadState state, final int status) {
		// 優先して判定する順に書く
		if (DownloadApi.DownloadState.PAUSED.equals(state) && settings.getStop()) {
			// 停止中の場合
			return DownloadApi.PauseReason.BY_APP.code();
		} else if ((status == DownloadApi.PauseReason.WAITING_FOR_NETWORK.code())
				  && (settings.getNetWifi() && !settings.getNet3g())) {
			// Reached only when waiting for a network while Wi-Fi is allowed and 3G is not. If the
			// check fails, the platform status is returned unchanged.
			if (isConnected()) {
				// アプリ独自値の「Wi-Fi待機中」
				return DownloadApi.PauseReason.QUEUED_FOR_WIFI.code();
			}
		}

		// 上記以外の場合は API の値を返す
		return status;
	}

	/**
	 * @return モバイル回線のネットワーク情報が取得できるかどうか
	 */
	private boolean isConnected() {
		final Object srv = context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Type 0 is ConnectivityManager.TYPE_MOBILE. A non-null result means the device reports a
		// mobile network, whether or not it is connected.
		return (srv instanceof ConnectivityManager)
				&& ((ConnectivityManager)srv).getNetworkInfo(0) != null;
	}

}

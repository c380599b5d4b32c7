/*
 * Gives access to download settings. openReader returns a Reader from Settings2, openUpdater
 * returns a new Settings2.SettingsUpdater, and openPreferences returns the private preferences
 * file named DownloadMaster. Updater combines the Reader and Writer methods and adds commit.
 */
package jp.co.ixnerex.toaster.download.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ダウンロード設定の読み書き。
 */
public final class SettingsStore {

	/**
	 * アップデータ。
	 */
	public interface Updater extends Reader, Writer {
		boolean commit();
	}

	/**
	 * ライター。
	 */
	public interface Writer {
		/**
		 * Each setter returns a Writer, so several can be chained before commit.
		 */
		Writer setStop(boolean stop);
		Writer setStopOnError(boolean stopOnError);
		Writer setNet3g(boolean net3g);
		Writer setNetWifi(boolean netWifi);
		Writer setSimultaneousDownload(boolean simultaneousDownload);
	}

	/**
	 * リーダー。
	 */
	public interface Reader {
		boolean getStop();
		boolean getStopOnError();
		boolean getNet3g();
		boolean getNetWifi();
		boolean getSimultaneousDownload();
	}

	/**
	 * 設定のリーダーを開く。
	 * @return Reader。
	 */
	public static Reader openReader(Context context) {
		return Settings2.getSettings(context);
	}

	/**
	 * 設定のアップデータを開く。
	 * @return Updater。
	 */
	public static Updater openUpdater(Context context) {
		return new Settings2.SettingsUpdater(context);
	}

	/**
	 * SharedPreferences を開く。
	 * @param context コンテキスト。
	 * @return SharedPreferences　オブジェクト。
	 */
	public static SharedPreferences openPreferences(Context context) {
		// MODE_PRIVATE restricts the file to this app, and the same name returns the same
		// preferences on every call.
		return context.getSharedPreferences(
			"DownloadMaster", Context.MODE_PRIVATE);
	}
}

/*
 * Keeps five boolean download settings in the "DownloadMaster" shared preferences. Each setting
 * uses its SettingKey's name and falls back to that key's default when unset. Reading goes through
 * SettingsBase subclasses, which map each getter to a key: PrefsSettings reads preferences and
 * DefaultSettings reads the enum defaults. Writing goes through EditorSettings, which maps each
 * setter to putBoolean on an Editor. SettingsState holds values in memory, and PrefsSnapshot fills
 * one from stored values. SettingsUpdater lets callers change an in-memory copy, then commit
 * writes only the changed keys and reloads. migrate writes every current value back once per
 * loaded class.
 */
package jp.co.ixnerex.toaster.download.manager;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.ixnerex.toaster.download.provider.DownloadingReceiver;

/**
 * アプリケーションのパーシステントな設定を読み込む。
 */
public final class Settings2 {

	/** アプリケーションで使用する設定の列挙 */
	public enum SettingKey {
		/** 停止にするかの設定 */
		STOP("stop", Boolean.FALSE),
		/** エラー時に自動停止するかどうか */
		STOP_ON_ERR("auto.stop.on.error", Boolean.TRUE),
		/** 3G 接続を許可するかの設定 */
		NET_3G("3g", Boolean.FALSE),
		/** Wi-Fi 接続を許可するかの設定 */
		NET_WIFI("wifi", Boolean.TRUE),
		/** 同時ダウンロードを許可するかの設定 */
		SIMUL_DL("download.simultaneously", Boolean.TRUE);

		/** 設定キー */
		public final String key;

		/** デフォルト値 */
		private final Object defaultValue;

		/**
		 * コンストラクタ
		 * @param k 設定キー
		 * @param v デフォルト値
		 */
		private SettingKey(final String k, final Object v) {
			// key is the preferences entry name. The default is kept as an Object and is read back
			// through getDefaultValue.
			key = k;
			defaultValue = v;
		}

		/** @return デフォルト値 */
		final boolean getDefaultValue() {
			// Unboxes the stored Boolean. Every constant above passes a Boolean, so the cast holds
			// for each of them.
			return (Boolean)defaultValue;
		}
	}

	/**
	 * 設定を読み込む。
	 * @param context コンテキスト
	 * @return リーダー
	 */
	public static SettingsStore.Reader getSettings(final Context context) {
		// The returned reader looks up preferences on every getter call. Unlike PrefsSnapshot, its
		// values are never frozen.
		return new PrefsSettings(context.getSharedPreferences("DownloadMaster", 0));
	}

	/** ユーティリティクラス */
	public static final class SettingsMigration {

		/** マイグレーション済みフラグ */
		private static boolean migrated = false;

		/**
		 * 設定をマイグレートする。<br>
		 * 現在の設定値(未設定の項目はデフォルト値)を書き込む。<br>
		 * このメソッドは多重に呼ばれても一度しか実行されない。
		 * @param context コンテキスト
		 */
		public static void migrate(final Context context) {
			// migrated is a static flag, so later calls in the same process return at once. It is
			// set only after the commit below has run.
			if (migrated) {
				// マイグレーション済み
				return;
			}

			final SharedPreferences prefs =
					context.getSharedPreferences("DownloadMaster", 0);

			// The snapshot reads unset keys as their defaults. Writing them back stores those
			// defaults explicitly.
			final PrefsSnapshot s = new PrefsSnapshot(prefs);

			final SharedPreferences.Editor edt = prefs.edit();
			final SettingsStore.Writer w = new EditorSettings(edt);

			w.setStop(s.getStop());
			w.setStopOnError(s.getStopOnError());
			w.setNet3g(s.getNet3g());
			w.setNetWifi(s.getNetWifi());
			w.setSimultaneousDownload(s.getSimultaneousDownload());
			edt.commit();

			migrated = true;
		}

	}

	/** 設定の更新を行うクラス */
	static final class SettingsUpdater extends SettingsState implements SettingsStore.Updater {

		/** 設定 */
		private final SharedPreferences prefs;

		/** コンテキスト */
		private final Context context;

		/** 設定の現在のスナップショット */
		private PrefsSnapshot current;

		/**
		 * コンストラクタ
		 * @param context コンテキスト
		 */
		SettingsUpdater(final Context context) {
			// Starts from the stored values. commit() compares against this snapshot, not against
			// what is stored at the time commit() runs.
			this.prefs = context.getSharedPreferences("DownloadMaster", 0);
			this.context = context;
			this.current = new PrefsSnapshot(prefs);

			// Copies the stored values into this object's own fields, so caller edits made through
			// the setters start from what is stored.
			this.setStop(current.getStop());
			this.setStopOnError(current.getStopOnError());
			this.setNet3g(current.getNet3g());
			this.setNetWifi(current.getNetWifi());
			this.setSimultaneousDownload(current.getSimultaneousDownload());
		}

		@Override
		public final boolean commit() {
			final SharedPreferences.Editor edt = prefs.edit();
			final SettingsStore.Writer w = new EditorSettings(edt);
			boolean modified = false;

			// 元設定から変更があるかどうかチェックする
			boolean allUnmodified = (getStop() == current.getStop())
					&& (getStopOnError() == current.getStopOnError())
					&& (getNet3g() == current.getNet3g())
					&& (getNetWifi() == current.getNetWifi())
					&& (getSimultaneousDownload() == this.current.getSimultaneousDownload());

			// When every field equals the snapshot, nothing is staged and modified stays false.
			if (allUnmodified) {
				// 一つも変更がないので書き込みはしない
			} else {
				// 変更のあった項目のみ書き込む
				if (getStop() != current.getStop()) {
					w.setStop(getStop());
				}
				if (getStopOnError() != current.getStopOnError()) {
					w.setStopOnError(getStopOnError());
				}
				if (getNet3g() != current.getNet3g()) {
					w.setNet3g(getNet3g());
				}
				if (getNetWifi() != current.getNetWifi()) {
					w.setNetWifi(getNetWifi());
				}
				if (getSimultaneousDownload() != current.getSimultaneousDownload()) {
					w.setSimultaneousDownload(getSimultaneousDownload());
				}
				modified = true;
			}
			// Commits even when nothing was staged. The snapshot and this object's values are then
			// reloaded from storage, so the next commit() compares against what was just written.
			edt.commit();
			// スナップショットを更新する
			this.current = new PrefsSnapshot(prefs);
			this.setStop(current.getStop());
			this.setStopOnError(current.getStopOnError());
			this.setNet3g(current.getNet3g());
			this.setNetWifi(current.getNetWifi());
			this.setSimultaneousDownload(current.getSimultaneousDownload());
			// The receiver is notified only after a real change, and the same flag is returned.
			if (modified) {
				// 変更時のみダウンロード状態監視をキックする
				DownloadingReceiver.notifySettingsChanged(context);
			}
			return modified;
		}
	}

	/** SharedPreferences の値のスナップショット */
	static final class PrefsSnapshot extends SettingsState {

		/**
		 * コンストラクタ
		 * @param p Preferences
		 */
		PrefsSnapshot(final SharedPreferences p) {
			// All five values are read here, once. Later changes to preferences do not affect this
			// snapshot.
			this(new PrefsSettings(p));
		}

		/**
		 * コンストラクタ
		 * @param v SettingsStore.Reader
		 */
		private PrefsSnapshot(final SettingsStore.Reader v) {
			super(v);
		}
	}

	/**
	 * 設定値を保持する設定オブジェクト
	 */
	static class SettingsState implements SettingsStore.Reader, SettingsStore.Writer {

		/** ダウンロード停止の設定値(true=停止あり, false=停止なし) */
		boolean stop;

		/** ダウンロードエラー停止後の再開設定値(true=自動中断する, false=しない) */
		boolean stopOnError;

		/** 3G 回線の使用設定値(true=許可, false=不許可) */
		boolean net3g;

		/** Wi-Fi の使用設定値(true=許可, false=不許可) */
		boolean netWifi;

		/** 同時ダウンロードの設定値(true=許可, false=不許可) */
		boolean simultaneousDownload;

		/**
		 * コンストラクタ
		 * @param v 設定値
		 */
		SettingsState(final SettingsStore.Reader v) {
			// Copies each value from the reader through the setters, so the new state is
			// independent of the reader afterwards.
			this.setStop(v.getStop());
			this.setStopOnError(v.getStopOnError());
			this.setNet3g(v.getNet3g());
			this.setNetWifi(v.getNetWifi());
			this.setSimultaneousDownload(v.getSimultaneousDownload());
		}

		/**
		 * コンストラクタ
		 */
		SettingsState() {
			// Starts from the enum defaults: stop false, stopOnError true, 3g false, Wi-Fi true,
			// simultaneous download true.
			this.setStop(DefaultSettings.DEFAULTS.getStop());
			this.setStopOnError(DefaultSettings.DEFAULTS.getStopOnError());
			this.setNet3g(DefaultSettings.DEFAULTS.getNet3g());
			this.setNetWifi(DefaultSettings.DEFAULTS.getNetWifi());
			this.setSimultaneousDownload(DefaultSettings.DEFAULTS.getSimultaneousDownload());
		}

		@Override
		public final SettingsStore.Writer setStop(final boolean value) {
			this.stop = value;
			// Setters return this, so calls can be chained.
			return this;
		}

		@Override
		public final boolean getStop() {
			return this.stop;
		}

		@Override
		public final SettingsStore.Writer setStopOnError(final boolean value) {
			this.stopOnError = value;
			return this;
		}

		@Override
		public final boolean getStopOnError() {
			return this.stopOnError;
		}

		@Override
		public final SettingsStore.Writer setNet3g(final boolean value) {
			this.net3g = value;
			return this;
		}

		@Override
		public final boolean getNet3g() {
			return this.net3g;
		}

		@Override
		public final SettingsStore.Writer setNetWifi(final boolean value) {
			this.netWifi = value;
			return this;
		}

		@Override
		public final boolean getNetWifi() {
			return this.netWifi;
		}

		@Override
		public final SettingsStore.Writer setSimultaneousDownload(final boolean value) {
			this.simultaneousDownload = value;
			return this;
		}

		@Override
		public final boolean getSimultaneousDownload() {
			return this.simultaneousDownload;
		}
	}

	/**
	 * 値を取得する機能を抽象化したベースクラス
	 */
	abstract static class SettingsBase implements SettingsStore.Reader {

		/**
		 * The private constructor lets only classes nested in Settings2 extend this base.
		 */
		private SettingsBase() {
		}

		/**
		 * @param key キー
		 * @return キーに対応する設定値
		 */
		abstract boolean getValue(SettingKey key);

		@Override
		public final boolean getStop() {
			return getValue(Settings2.SettingKey.STOP);
		}

		@Override
		public final boolean getStopOnError() {
			return getValue(Settings2.SettingKey.STOP_ON_ERR);
		}

		@Override
		public final boolean getNet3g() {
			return getValue(Settings2.SettingKey.NET_3G);
		}

		@Override
		public final boolean getNetWifi() {
			return getValue(Settings2.SettingKey.NET_WIFI);
		}

		@Override
		public final boolean getSimultaneousDownload() {
			return getValue(Settings2.SettingKey.SIMUL_DL);
		}

	}

	/**
	 * {SharedPreferences} から設定の取得をするクラス
	 */
	static final class PrefsSettings extends SettingsBase {

		/** 設定 */
		private final SharedPreferences prefs;

		/**
		 * コンストラクタ
		 * @param p SharedPreferences
		 */
		PrefsSettings(final SharedPreferences p) {
			this.prefs = p;
		}

		@Override
		final boolean getValue(final SettingKey key) {
			// An unset key returns the enum default, so "3g" reads false until it is written.
			return prefs.getBoolean(key.key, key.getDefaultValue());
		}

	}

	/**
	 * デフォルト値を提供するクラス
	 */
	static final class DefaultSettings extends SettingsBase {

		/** インスタンス */
		static final DefaultSettings DEFAULTS = new DefaultSettings();

		private DefaultSettings() {
		}

		@Override
		final boolean getValue(final SettingKey key) {
			// Ignores storage and returns the key's built-in default.
			return key.getDefaultValue();
		}

	}

	/**
	 * SettingsWriter に対する EditAccessor のラッパー
	 */
	static abstract class EditorSettingsBase implements SettingsStore.Writer {

		/**
		 * The private constructor limits subclasses to classes nested in Settings2.
		 */
		private EditorSettingsBase() {
		}

		/**
		 * 設定値(boolean) を Writer に設定する。
		 * @param key  キー
		 * @param b 設定値
		 * @return 自分自身(Writer) の参照
		 */
		abstract SettingsStore.Writer putValue(final SettingKey key, final boolean b);

		@Override
		public final SettingsStore.Writer setStop(final boolean value) {
			return this.putValue(Settings2.SettingKey.STOP, value);
		}

		@Override
		public final SettingsStore.Writer setStopOnError(final boolean value) {
			return this.putValue(Settings2.SettingKey.STOP_ON_ERR, value);
		}

		@Override
		public final SettingsStore.Writer setNet3g(final boolean value) {
			return this.putValue(Settings2.SettingKey.NET_3G, value);
		}

		@Override
		public final SettingsStore.Writer setNetWifi(final boolean value) {
			return this.putValue(Settings2.SettingKey.NET_WIFI, value);
		}

		@Override
		public final SettingsStore.Writer setSimultaneousDownload(final boolean value) {
			return this.putValue(Settings2.SettingKey.SIMUL_DL, value);
		}

	}

	/**
	 * SettingsWriter に対する EditAccessor のラッパー
	 */
	static final class EditorSettings extends EditorSettingsBase {

		/** Editor のインスタンス */
		private final SharedPreferences.Editor editor;

		/**
		 * コンストラクタ
		 * @param edt Editor のインスタンス
		 */
		EditorSettings(final SharedPreferences.Editor edt) {
			this.editor = edt;
		}

		@Override
		final SettingsStore.Writer putValue(final SettingKey key, final boolean b) {
			// putBoolean only stages the value. Nothing is stored until the caller commits the
			// editor, as migrate and commit do.
			editor.putBoolean(key.key, b);
			return this;
		}

	}

}

/*
 * Reads a list of mount paths from the "DownloadMaster" shared preferences. The list is stored as
 * a count under "sdcard.mounts.count" plus one string per index under keys from mountKey. Each
 * iterator reads the count once and then fetches each path only as next() is called. The view is
 * read-only, and remove() is unsupported.
 */
package jp.co.ixnerex.toaster.download.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * マウント先パスのレジストリ
 */
public final class MountRegistry {

	/**
	 * 登録されたパスのリストを取得する
	 * @param context コンテキスト
	 * @return パスのリスト
	 */
	public static Iterable<String> getMountPaths(final Context context) {
		return new MountIterable(
				context.getSharedPreferences("DownloadMaster", 0));
	}

	/**
	 * レジストリのキーのユーティリティ
	 */
	public static final class MountKeys {

		/**
		 * レジストリのキーを取得する
		 * @param index インデックス
		 * @return キー
		 */
		public static String mountKey(final int index) {
			// Index 2 gives "sdcard.mounts.2", so stored indices run from 0 to count minus 1.
			return "sdcard.mounts." + index;
		}

	}

	/** マウントポイントのイテレータ */
	static final class MountIterator implements Iterator<String> {

		/** 設定 */
		private final SharedPreferences prefs;

		/** マウント数 */
		private final int count;

		/** インデックス */
		private int index = 0;

		/**
		 * コンストラクタ
		 * @param p 設定
		 */
		MountIterator(final SharedPreferences p) {
			this.prefs = p;
			// The count is read once, when the iterator is created. A missing count means 0, so
			// the iteration is empty.
			this.count = this.prefs.getInt("sdcard.mounts.count", 0);
			this.index = 0;
		}

		@Override
		public final boolean hasNext() {
			return index < count;
		}

		@Override
		public final String next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			// Reads the entry at the current index and then moves the index forward. A missing
			// entry comes back as an empty string, not null.
			return prefs.getString(MountKeys.mountKey(index++), "");
		}

		@Override
		public final void remove() {
			throw new UnsupportedOperationException();
		}

	}

	/**
	 * マウントポイントの列挙子
	 */
	public static final class MountIterable implements Iterable<String> {

		/** 設定 */
		private final SharedPreferences prefs;

		/**
		 * コンストラクタ
		 * @param p 設定
		 */
		public MountIterable(final SharedPreferences p) {
			this.prefs = p;
		}

		@Override
		public final Iterator<String> iterator() {
			// Each call makes a fresh iterator, so every loop re-reads the count from the start.
			return new MountIterator(prefs);
		}

	}

}

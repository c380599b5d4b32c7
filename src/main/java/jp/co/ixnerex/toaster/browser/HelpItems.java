package jp.co.ixnerex.toaster.browser;

import scala.az;
import scala.collection.bk;

/**
 * ヘルプアイテムの一覧
 * 
 * エントリ
 * Int -- メニュー項目のID
 * String -- 画面に表示されるタイトル
 * String -- ヘルプのURL
 *
 */
public final class HelpItems {
	public HelpItems(final bk<az<Object, String, String>> entries) {
		this.entries = entries;
	}

	/**
	 * WebFragment reads each entry as a (ID), b (title) and c (URL).
	 */
	final bk<az<Object, String, String>> entries;
}

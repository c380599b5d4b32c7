/*
 * Holds one shared instance, created by the static block, that carries the download alert's dialog
 * ID and the click listener that DownloadAlertFactory attaches to its positive button.
 * clickListener must be assigned before that dialog is built.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.content.DialogInterface;

import jp.co.ixnerex.toaster.controller.TabDialogs.DialogId;

/**
 * ダウンロードの警告ダイアログの設定。
 */
public final class DlsAlertConfig {

	/**
	 * 不可視コンストラクタ。
	 *
	 * 初期化を行う。
	 */
	private DlsAlertConfig() {
		super();
		MODULE$ = this;

		this.alertType = DialogId.DLS_ALERT_SIZE;
	}

	/**
	 * シングルトン変数。
	 */
	public static DlsAlertConfig MODULE$;

	static {
		new DlsAlertConfig();
	}

	/**
	 * クリックリスナー。後でセットされる。
	 */
	public DialogInterface.OnClickListener clickListener;

	/**
	 * アラートの種類（ダイアログID）。
	 */
	public final DialogId alertType;
}

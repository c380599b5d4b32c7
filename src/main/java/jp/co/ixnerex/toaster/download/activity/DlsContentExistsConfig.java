/*
 * Holds one shared instance whose only field is the dialog ID for the content-exists dialog.
 * MODULE$ is assigned inside the constructor, so it is set as soon as the static block runs.
 */
package jp.co.ixnerex.toaster.download.activity;

import jp.co.ixnerex.toaster.controller.TabDialogs.DialogId;

/**
 * ブラウザファイルが既に存在するときに出るダイアログの設定。
 */
public final class DlsContentExistsConfig {

	/**
	 * 不可視コンストラクタ。
	 *
	 * 初期化を行う。
	 */
	private DlsContentExistsConfig() {
		super();
		MODULE$ = this;
		this.alertType = DialogId.DLS_CONTENT_EXISTS;
	}

	/**
	 * シングルトン変数。
	 */
	public static DlsContentExistsConfig MODULE$;

	static {
		new DlsContentExistsConfig();
	}

	/**
	 * アラートの種類（ダイアログID）。
	 */
	public final DialogId alertType;
}

/*
 * Holds one shared instance whose only field is the dialog ID for the over-size dialog. MODULE$ is
 * assigned inside the constructor, so it is set as soon as the static block runs.
 */
package jp.co.ixnerex.toaster.download.activity;

import jp.co.ixnerex.toaster.controller.TabDialogs.DialogId;

/**
 * ファイルサイズの制限をこえているときのアラートの設定。
 */
public final class DlsOverSizeConfig {

	/**
	 * 不可視コンストラクタ。
	 *
	 * 初期化を行う。
	 */
	private DlsOverSizeConfig() {
		super();
		MODULE$ = this;

		this.alertType = DialogId.DLS_FILE_OVER_SIZE;
	}

	/**
	 * シングルトン変数。
	 */
	public static DlsOverSizeConfig MODULE$;

	static {
		new DlsOverSizeConfig();
	}

	/**
	 * アラートの種類（ダイアログID）。
	 */
	public final DialogId alertType;
}

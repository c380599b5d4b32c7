/*
 * Builds the error dialog shown when a file exceeds the size limit: a titled HTML message with
 * clickable links and a single Close button. Unlike the download alert, it has no positive action,
 * so it needs no shared listener. The nested dialog holds only the context it was built with, and
 * its save and restore add nothing beyond the superclass.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.dialog.DialogStations.Station;

/**
 * ファイルサイズの制限をこえているときのエラーダイアログ。
 */
public final class OverSizeDialogFactory implements Station {

	/**
	 * ダイアログ作成。
	 */
	@Override
	public Dialog createDialog(Context context) {
		final OverSizeDialog dialog = new OverSizeDialog(context);

		final TextView view = new TextView(dialog.context);
		final String message = context.getString(
				ResourceIds.string.reason_error_over_size_download);
		final String detail = context.getString(
				ResourceIds.string.reason_error_over_size_page);
		// The over-size message resource is a format pattern that receives the detail string, and
		// the result is parsed as HTML.
		view.setText(Html.fromHtml(String.format(message, detail)));
		view.setMovementMethod(LinkMovementMethod.getInstance());

		dialog.setIcon(0);
		dialog.setTitle(dialog.context.getString(
			ResourceIds.string.error));
		dialog.setView(view);
		dialog.setCancelable(true);
		// Close is the only button, and with a null listener it just dismisses the dialog.
		// setCancelable above also lets Back dismiss it.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
			dialog.context.getString(ResourceIds.string.close),
			(DialogInterface.OnClickListener) null);

		return dialog;
	}

	/**
	 * 制限を超えているよ。
	 */
	public static final class OverSizeDialog extends AlertDialog {

		// コンテキスト。　Viewの作成に使用する。
		final Context context;

		// パス状態キー。
		private final String stateKey;

		/**
		 * コンストラクタ。
		 * @param context コンテキスト。
		 */
		public OverSizeDialog(Context context) {
			super(context);
			this.context = context;
			this.stateKey = "Station_DLS_FILE_OVER_SIZE/path";
		}

		@Override
		public void onRestoreInstanceState(Bundle savedInstanceState) {
			super.onRestoreInstanceState(savedInstanceState);
		}

		@Override
		public Bundle onSaveInstanceState() {
			final Bundle saved = super.onSaveInstanceState();
			return saved;
		}
	}
}

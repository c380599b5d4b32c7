/*
 * Builds the download warning dialog: an HTML message with clickable links, a Cancel button, and a
 * download button whose action comes from DlsAlertConfig.MODULE$.clickListener. The listener is
 * read when createDialog runs, so it must be assigned beforehand; if it is still null, the button
 * only closes the dialog. The nested dialog class adds only the context it was built with, and its
 * state save and restore do nothing beyond the superclass.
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
 * ダウンロードの警告ダイアログ。
 */
public final class DownloadAlertFactory implements Station {

	/**
	 * ダイアログ作成。
	 */
	@Override
	public Dialog createDialog(Context context) {
		final DownloadAlertDialog dialog = new DownloadAlertDialog(context);

		final TextView view = new TextView(dialog.context);
		final String message = context.getString(
				ResourceIds.string.reason_alert_download);
		final String detail = context.getString(
				ResourceIds.string.reason_alert_page);
		// The message resource is used as a format pattern, and the detail string is inserted into
		// it. The combined text is then parsed as HTML.
		view.setText(Html.fromHtml(String.format(message, detail)));
		// LinkMovementMethod makes the links in the HTML clickable inside the TextView.
		view.setMovementMethod(LinkMovementMethod.getInstance());

		dialog.setIcon(0);
		dialog.setTitle(dialog.context.getString(
			ResourceIds.string.reason_alert_title));
		dialog.setView(view);
		dialog.setCancelable(true);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
			dialog.context.getString(ResourceIds.string.cancel),
			(DialogInterface.OnClickListener) null);

		// リスナーを設定する。
		dialog.setButton(DialogInterface.BUTTON_POSITIVE,
			dialog.context.getString(ResourceIds.string.tab_download),
			DlsAlertConfig.MODULE$.clickListener);

		return dialog;
	}

	/**
	 * ダウンロードの警告ダイアログ。　本体。
	 */
	public static final class DownloadAlertDialog extends AlertDialog {

		// コンテキスト。　Viewの作成に使用する。
		final Context context;

		// パス状態キー。
		private final String stateKey;

		/**
		 * コンストラクタ。
		 * @param context コンテキスト。
		 */
		public DownloadAlertDialog(Context context) {
			super(context);
			this.context = context;
			this.stateKey = "Station_DLS_ALERT_SIZE/path";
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

/*
 * Builds the alert shown when a browser file already exists, with Close and Play buttons.
 * createDialog turns browserFile into the dialog's filePath, derives the title from it through
 * resolveTitle, and wires Play to open that path in the library. The dialog keeps filePath across
 * recreation: onSaveInstanceState writes it under stateKey, and onRestoreInstanceState reads it
 * back and recomputes the title. browserFile must be set before createDialog runs, because it is
 * read only there.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.io.File;

import jp.co.ixnerex.drm.android.rights.OpenerFactory;
import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.content.ContentTitle;
import jp.co.ixnerex.toaster.content.DownloaderHolder;
import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toolbox.dialog.DialogStations.Station;
import jp.co.ixnerex.toolbox.broadcast.DialogListeners;

import scala.ab;
import scala.ac;
import scala.e.a_2;
import scala.e.d;
import scala.e.f;
import scala.e.x;

/**
 * ブラウザファイルが既に存在するときのアラート。
 */
public final class ContentExistsDialogFactory implements Station {

	/**
	 * ダイアログで表示するファイル。
	 */
	public File browserFile;

	/**
	 * ダイアログ作成。
	 */
	@Override
	public Dialog createDialog(Context context) {
		final ContentExistsDialog dialog = new ContentExistsDialog(context);

		// The file is passed to ac.MODULE$.a, and the result is mapped with a function that gives
		// the file's absolute path. The dialog keeps and saves that outcome, not the File.
		dialog.filePath = ac.MODULE$.a(browserFile)
			.a(new f<File, String>() {

				@Override
				public String apply(File file) {
					return file.getAbsolutePath();
				}
			});

		dialog.setIcon(0);
		// The title is computed from filePath, so it can only be resolved after the assignment
		// above.
		dialog.setTitle(dialog.resolveTitle(dialog.filePath));
		dialog.setMessage(
			dialog.context.getString(
				ResourceIds.string.error_browser_already_exists));
		dialog.setCancelable(true);		//-- Backボタンが押されても閉じる。
		// With a null listener, this button only closes the dialog.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
			dialog.context.getString(ResourceIds.string.close),
			(DialogInterface.OnClickListener)null);

		final String playLabel =
			dialog.context.getString(ResourceIds.string.play);

		// 再生ボタン。パスがあれば、それを開く。
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, playLabel,
			DialogListeners.MODULE$.clickListener(new d() {

				@Override
				public x apply() {
					apply$mcV$sp();
					return x.a;
				}

				@Override
				public void apply$mcV$sp() {
					// filePath is read when the button is clicked, not when the listener is built,
					// so Play opens the path restored in onRestoreInstanceState.
					dialog.filePath.g(new f<String, x>() {

						@Override
						public x apply(String path) {
							new NavigationIntents.IntentFactory(dialog.context)
								.openLibrary(path);
							return x.a;
						}
					});
				}
			}));

		return dialog;
	}

	/**
	 * 既に存在するコンテンツの警告ダイアログ。
	 */
	public static final class ContentExistsDialog extends AlertDialog {

		/**
		 * コンテキスト。　Viewの作成に使用する。
		 */
		public final Context context;

		/**
		 * パス状態キー。
		 */
		final String stateKey;

		/**
		 * コンストラクタ。
		 * @param context コンテキスト。
		 */
		public ContentExistsDialog(Context context) {
			super(context);
			this.context = context;
			this.stateKey = "Station_DLS_CONTENT_EXISTS/path";
		}

		// タイトルを決める。
		String resolveTitle(ab<String> filePath) {

			// パスからタイトルを得る。得られなければメッセージを使う。
			final ContentTitle t = new ContentTitle(
				filePath.b(new f<String, ab<String>>() {

					@Override
					public ab<String> apply(String path) {
						return ac.MODULE$.a(
							OpenerFactory.create().open(path));
					}
				}), DownloaderHolder.getDownloader()
			);
			// The fallback passed here supplies the already-exists message string for the title.
			return t.getTitleSource(context.getResources())
					.a(new a_2<String>() {

				@Override
				public String apply() {
					return context.getString(
							ResourceIds.string.error_browser_already_exists);
				}
			});
		}

		/**
		 * 新しくインスタンスを作りなおされるときに呼ばれる。
		 */
		@Override
		public void onRestoreInstanceState(Bundle savedInstanceState) {
			// super runs first, and the path and title are set afterwards, so the computed title
			// is applied last.
			super.onRestoreInstanceState(savedInstanceState);

			// パスを復元する。
			this.filePath = ac.MODULE$.a(
					savedInstanceState.getString(stateKey));

			// タイトルを決める。
			setTitle(resolveTitle(this.filePath));
		}

		/**
		 * パスを保存する。
		 */
		@Override
		public Bundle onSaveInstanceState() {
			final Bundle saved = super.onSaveInstanceState();

			// The path is stored under stateKey through filePath.g, and onRestoreInstanceState
			// reads it back with the same key.
			filePath.g(new f<String, x>() {

				@Override
				public x apply(String value) {
					saved.putString(stateKey, value);
					return x.a;
				}
			});

			return saved;
		}

		/**
		 * 表示するファイルのパス。
		 */
		ab<String> filePath;
	}
}

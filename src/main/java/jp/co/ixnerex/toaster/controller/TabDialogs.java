/*
 * Ties the lifetime of dialogs to tab switching. TabDialogHandler is a StationDialogManager
 * reached through any object that implements DialogHost. On each tab change it removes every
 * DialogId dialog for which accepts returns false. DialogId ordinals serve as the int ids given to
 * showDialog, removeDialog and getStation.
 */
package jp.co.ixnerex.toaster.controller;

import android.app.Activity;
import android.content.Context;

/** タブ切り替えに連動するダイアログ管理機能. */
public final class TabDialogs {
    /**
     * タブの有効表示に影響されるダイアログ管理.
     */
    public static final class TabDialogHandler extends jp.co.ixnerex.toolbox.dialog.DialogStations.StationDialogManager
            implements android.widget.TabHost.OnTabChangeListener {

        /**
         * コンストラクタ.
         * @param context コンテキスト
         */
        public TabDialogHandler(Context context) {
            super(context);
        }

        /**
         * オブジェクトからTabDialogHandlerのインスタンスを取り出す.
         * @param maybeTabHost ダイアログホストかもしれないオブジェクト
         * @return TabDialogHandler（該当しない場合はnull）
         */
        public static TabDialogHandler fromTabHost(Object maybeTabHost) {
            // null is returned both for objects that are not DialogHost and for hosts whose
            // handler is some other type.
            if (maybeTabHost instanceof jp.co.ixnerex.toolbox.dialog.DialogStations.DialogHost) {
                jp.co.ixnerex.toolbox.dialog.DialogStations.DialogHandler handler =
                        ((jp.co.ixnerex.toolbox.dialog.DialogStations.DialogHost) maybeTabHost)
                        .getDialogHandler();
                if (handler instanceof TabDialogHandler) {
                    return (TabDialogHandler) handler;
                }
            }
            return null;
        }

        @Override
        public void onTabChanged(String tabId) {
            // The context passed to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            Activity activity = (Activity) context;
            // 現在受け付けないダイアログを破棄する.
            for (DialogId dialogId : DialogId.values()) {
                // Using the ordinal keeps this id the same as the one used by getId, show, dismiss
                // and dialogFor.
                int id = dialogId.ordinal();
                // Each DialogId is checked, and any dialog that is not accepted is removed.
                // Accepted dialogs are left as they are.
                if (!accepts(id)) {
                    activity.removeDialog(id);
                }
            }
        }
    }

    /** ダイアログID. */
    public enum DialogId implements jp.co.ixnerex.toolbox.enums.IdEnum.Identified {
        /** ダイアログIDデフォルト値. */
        DEFAULT,

        /** BASIC認証ダイアログ.*/
        BASIC_AUTH,

        /** Libraryのコンテキストメニュー.  */
        LIBRARY_CONTEXT_MENU,

        /** ダウンロードのコンテキストメニュー.  */
        DOWNLOAD_CONTEXT_MENU,

        /** Wi-Fi待ちによるダウンロード一時停止.  */
        DOWNLOAD_PAUSED_WIFI,

        /** ネットワーク未接続.  */
        NO_NETWORK_CONNECTION,

        /** ダウンロード開始可能.  */
        DLS_OK,

        /** ダウンロード、ストレージ無しエラー.  */
        DLS_NO_STORAGE,

        /** ダウンロード、フォルダ生成失敗.  */
        DLS_MKDIR_FAIL,

        /** ダウンロード、コンテント-URI生成失敗.  */
        DLS_CONTENT_URI_FAIL,

        /** ダウンロード、コンテント型不正エラー.  */
        DLS_CONTENT_INVALID_FORMAT,

        /** ダウンロード、ファイルが既存.  */
        DLS_CONTENT_EXISTS,

        /** ダウンロード、ダウンロード中.  */
        DLS_CONTENT_DOWNLOADING,

        /** サポート対象外の画面サイズ.  */
        SUPPORT_SCREEN_MAXIMUM_DP,
        /** ダウンロード、ファイルサイズオーバー.  */
        DLS_FILE_OVER_SIZE,
        /** ダウンロード、サイズ警告.  */
        DLS_ALERT_SIZE;

        /**
         * 列挙型インスタンスの取得.
         * @param id ダイアログID値
         * @return 列挙型インスタンス
         */
        public static DialogId fromId(int id) {
            // Looks up by getId, which is the plain ordinal, so values such as 1 for BASIC_AUTH
            // come straight from showDialog ids.
            return jp.co.ixnerex.toolbox.enums.IdEnum.byId(values(), id, DEFAULT);
        }

        @Override
        public int getId() {
            // Inserting a constant anywhere but the end shifts the ids of every later constant;
            // for example, adding one before DLS_OK moves it from 6 to 7.
            return ordinal();
        }

        /**
         * ダイアログ情報を取得.
         * @param maybeTabHost ダイアログホスト
         * @return ダイアログ情報
         */
        public jp.co.ixnerex.toolbox.dialog.DialogStations.Station dialogFor(
                Object maybeTabHost) {
            // Looks up the station registered under this constant's ordinal in the host's
            // TabDialogHandler.
            return TabDialogHandler
                    .fromTabHost(maybeTabHost)
                    .getStation(ordinal());
        }

        /**
         * ダイアログ表示.
         * @param activity アクティビティ
         */
        public void show(Activity activity) {
            // The activity creates the dialog under this ordinal, the same id that onTabChanged
            // removes.
            activity.showDialog(ordinal());
        }

        /**
         * ダイアログ非表示にする.
         * @param activity アクティビティ
         */
        public void dismiss(Activity activity) {
            // removeDialog also drops the activity's saved dialog state, not only its visibility.
            activity.removeDialog(ordinal());
        }
    }
}

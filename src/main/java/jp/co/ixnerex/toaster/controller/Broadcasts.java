/*
 * Announces a finished download to receivers inside this app; the action string is built on each
 * call from AppTraits' configured prefix.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Context;
import android.content.Intent;

/**
 * アプリ内ブロードキャストの定義.
 */
public final class Broadcasts {

    /** ブロードキャストアクション.  */
    public enum BroadcastAction {

        /** ダウンロード完了アクション.  */
        DOWNLOAD_COMPLETE;

        @Override
        public String toString() {
            final String commonPrefix = jp.co.ixnerex.toaster.model.AppConfig.AppTraits.instance.intentActionPrefix;
            // The name is appended after "library.", so a prefix "p." gives
            // "p.library.DOWNLOAD_COMPLETE"; receivers must build the action the same way.
            return commonPrefix + "library." + name();
        }
    }

    /** ダウンロード完了ブロードキャスター.  */
    public static final class DownloadCompleteNotifier {
        /**
         * ダウンロード完了を通知.
         * @param context コンテキスト
         */
        public static void sendDownloadComplete(Context context) {
            // setPackage restricts delivery to this app's own package.
            context.sendBroadcast(
                    new Intent(BroadcastAction.DOWNLOAD_COMPLETE.toString())
                        .setPackage(context.getPackageName()));
        }
    }
}

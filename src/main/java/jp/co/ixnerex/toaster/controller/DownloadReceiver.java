/*
 * Reacts to two download broadcasts, chosen by action string; any other action falls to _Default
 * and is ignored. On completion it reads the download row by the id extra, renames a finished file
 * to drop its ".download" suffix when progressive download is off, and broadcasts completion
 * whenever a row exists. On a notification tap it opens the finished file in the library, or, when
 * the row is missing or not successful, opens the download screen with the id. ReceiverContext
 * carries the context and intent that both paths share.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.net.URI;

import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadNotifier;
import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toolbox.cursor.CursorQuery;
import jp.co.ixnerex.toolbox.cursor.CursorRow;
import jp.co.ixnerex.toolbox.util.Enums;

/**
 * ダウンロード通知を受信する BroadcastReceiver
 * ダウンロード完了とステータス通知タップを処理する。
 */
public class DownloadReceiver extends BroadcastReceiver {

    static enum Action {
        DOWNLOAD_COMPLETE(DownloadApi.IntentAction.DOWNLOAD_COMPLETE),
        NOTIFICATION_CLICKED(DownloadApi.IntentAction.NOTIFICATION_CLICKED),
        /**
         * _Default has an empty label and is the fallback of fromAction, so onReceive's default
         * branch takes every unrecognised action.
         */
        _Default("");

        private final String label;
        private Action(Object value) {
            label = value.toString();
        }

        static Action fromAction(String action) {
            return Enums.find(values(), action, _Default);
        }

        @Override
        public final String toString() {
            return label;
        }
    }

    static final class ReceiverContext {
        final Context context;
        private final Intent intent;

        ReceiverContext(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        /**
         * ダウンロード済みファイルのパスを返す。必要なら ".download" 以降を除いた名前に変更する。
         * ファイルが存在しなければ null。
         */
        private static String getLocalPath(CursorRow row) {
            // The assert runs only when assertions are enabled. Both callers check for SUCCESSFUL
            // themselves before calling.
            assert DownloadApi.DownloadState.SUCCESSFUL
                    == DownloadApi.DownloadState.fromCode(row.getInt(DownloadApi.Columns.STATUS));
            // LOCAL_URI must hold a file URI; File(URI) throws IllegalArgumentException for URIs
            // that are not absolute, hierarchical file URIs.
            File file = new File(URI.create(row.getString(DownloadApi.Columns.LOCAL_URI)));
            String absolutePath = file.getAbsolutePath();
            int suffixIndex;
            String path;
            // Cuts at the last ".download" and drops it and anything after it, so
            // "/d/movie.mp4.download" becomes "/d/movie.mp4". With progressive download on, the
            // path stays as it is.
            if (!AppConfig.AppTraits.instance.progressiveDownload
                    && (suffixIndex = absolutePath.lastIndexOf(".download")) >= 0) {
                path = absolutePath.substring(0, suffixIndex);
            } else {
                path = absolutePath;
            }
            File target = new File(path);
            // reference comparison: differs only when the suffix was cut off
            if (absolutePath != path && file.exists() && !target.exists()) {
                // The rename result is ignored and not retried. The exists check below decides the
                // return value, so a failed rename gives null.
                file.renameTo(target);
            }
            if (target.exists()) {
                return path;
            }
            return null;
        }

        final long getDownloadId() {
            // Gives 0L when the intent has no id extra, and that value is still used for the
            // query.
            return intent.getLongExtra(DownloadApi.IntentExtra.DOWNLOAD_ID.toString(), 0L);
        }

        final <T> T query(CursorQuery.RowMapper<T> mapper) {
            // Each call runs a new query for the download row of this intent's id.
            return DownloadNotifier.queryById(context, getDownloadId(), mapper);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        final ReceiverContext receiverCtx = new ReceiverContext(context, intent);
        switch (Action.fromAction(intent.getAction())) {
        case DOWNLOAD_COMPLETE:
            receiverCtx.query(
                    new CursorQuery.RowMapper<Object>() {
                        @Override
                        public Object apply(CursorRow cursor) {
                            // A null row means no download matched the id; then nothing is renamed
                            // and no completion broadcast is sent.
                            if (cursor != null) {
                                // renames the downloaded file when needed
                                if (DownloadApi.DownloadState.SUCCESSFUL == DownloadApi.DownloadState.fromCode(
                                        cursor.getInt(DownloadApi.Columns.STATUS))) {
                                    ReceiverContext.getLocalPath(cursor);
                                }
                                // Sent for every row found, failed downloads included, because it
                                // sits outside the status check.
                                Broadcasts.DownloadCompleteNotifier.sendDownloadComplete(
                                        receiverCtx.context);
                            }
                            return null;
                        }
                    });
            break;
        case NOTIFICATION_CLICKED:
            if (!receiverCtx.query(
                    new CursorQuery.RowMapper<Boolean>() {
                        @Override
                        public Boolean apply(CursorRow cursor) {
                            if (cursor == null) {
                                return false;
                            }

                            if (DownloadApi.DownloadState.SUCCESSFUL != DownloadApi.DownloadState.fromCode(
                                    cursor.getInt(DownloadApi.Columns.STATUS))) {
                                return false;
                            }

                            // path can be null when the file is missing after the rename attempt,
                            // and openLibrary gets it as it is.
                            String path = ReceiverContext.getLocalPath(cursor);
                            new NavigationIntents.IntentFactory(receiverCtx.context).openLibrary(path);
                            return true;
                        }
                    })) {
                // not finished: show the download screen for this id
                NavigationIntents.IntentFactory factory = new NavigationIntents.IntentFactory(receiverCtx.context);
                long downloadId = receiverCtx.getDownloadId();
                factory.context.startActivity(
                        factory.intentFor(NavigationIntents.Destination.DOWNLOAD)
                                .putExtra(NavigationIntents.DownloadIdKey.DOWNLOAD_ID_KEY, downloadId));
            }
            break;
        default:
            break;
        }
    }
}

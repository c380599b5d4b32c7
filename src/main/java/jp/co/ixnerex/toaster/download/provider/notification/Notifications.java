/*
 * Builds or removes the system notification of one download from its stored row. update queries
 * the row by id and cancels the notification when the row is missing, deleted, hidden, cancelled,
 * or finished without VISIBLE_NOTIFY_COMPLETED. Otherwise it posts the title, the StatusFormatter
 * text and, while unfinished, a progress bar. The row id cast to int is both the notification id
 * and the PendingIntent request code, so each download keeps its own notification and its own tap
 * intent.
 */
package jp.co.ixnerex.toaster.download.provider.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.Columns;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadState;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.IntentAction;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.IntentExtra;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.Visibility;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider.Downloads.DownloadColumns;
import jp.co.ixnerex.toaster.download.provider.StatusFormatter;
import jp.co.ixnerex.toolbox.cursor.CursorRow;

/**
 * The notification of each download, keyed by its row id: ongoing with progress while active,
 * and once finished only for VISIBLE_NOTIFY_COMPLETED. A tap broadcasts NOTIFICATION_CLICKED.
 */
public final class Notifications {
  static final String CHANNEL = "downloads";

  /** The notification manager, with the downloads channel in place. */
  public static NotificationManager manager(Context context) {
    final NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Creating a channel that already exists leaves it in place, so this can run on every update.
    manager.createNotificationChannel(new NotificationChannel(CHANNEL,
        context.getString(ResourceIds.string.tab_download), NotificationManager.IMPORTANCE_LOW));
    return manager;
  }

  /** Shows the row's current state, or removes its notification. */
  public static void update(Context context, long id) {
    final NotificationManager manager = manager(context);
    final Cursor cursor = context.getContentResolver().query(
        ContentUris.withAppendedId(DownloadProvider.Downloads.CONTENT_URI, id), null, null, null, null);
    try {
      // A failed query or a row no longer in the table clears any notification left for it.
      if (cursor == null || !cursor.moveToFirst()) {
        manager.cancel((int) id);
        return;
      }
      final CursorRow row = new CursorRow(cursor);
      final DownloadState state = DownloadState.fromCode(row.getInt(Columns.STATUS));
      final Visibility visibility = Visibility.fromCode(row.getInt(DownloadColumns.VISIBILITY));
      final boolean finished = DownloadState.isTerminal(state.code);
      if (row.getInt(DownloadColumns.DELETED) == 1 || visibility == Visibility.HIDDEN
          || (finished && (visibility != Visibility.VISIBLE_NOTIFY_COMPLETED || state == DownloadState.CANCELLED))) {
        manager.cancel((int) id);
        return;
      }
      final long total = row.getLong(Columns.TOTAL_SIZE_BYTES);
      final long current = row.getLong(Columns.BYTES_DOWNLOADED_SO_FAR);
      final Intent click = new Intent(IntentAction.NOTIFICATION_CLICKED.toString())
          .setPackage(context.getPackageName())
          .putExtra(IntentExtra.DOWNLOAD_ID.toString(), id);
      final Notification.Builder builder = new Notification.Builder(context, CHANNEL)
          .setContentTitle(row.getString(Columns.TITLE))
          .setContentText(StatusFormatter.format(context, state, row.getInt(Columns.REASON)))
          .setSmallIcon(finished ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
          .setContentIntent(PendingIntent.getBroadcast(context, (int) id, click,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
          .setOngoing(!finished)
          .setAutoCancel(finished);
      if (!finished) {
        // With a known size the bar is a percentage, for example 2500 of 10000 bytes shows 25;
        // with a size of 0 or below the bar is indeterminate.
        builder.setProgress(0 < total ? 100 : 0, 0 < total ? (int) (100 * current / total) : 0, total <= 0);
      }
      manager.notify((int) id, builder.build());
    } finally {
      // The cursor is closed on every path, including the early returns.
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  private Notifications() {}
}

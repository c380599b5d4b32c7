/*
 * Keeps the download table and the running downloads in step. Content-table changes, preference
 * changes and start commands all call scheduleUpdate, which raises a rescan flag and starts a
 * worker thread if none is running. The worker trims old finished rows once, then repeats a pass
 * of loadDownloads and updateDownloads until handleUpdateResult finds no new rescan request. Each
 * pass reuses the facades held in the downloads map, starts runners for queued downloads within a
 * network-dependent slot count, and refreshes notifications. When the loop ends, an alarm may be
 * set for the earliest pending retry, and the service stops itself unless some download still
 * needs it.
 */
package jp.co.ixnerex.toaster.download.provider;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.co.ixnerex.toaster.download.manager.DownloadApi.Columns;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadState;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.Visibility;
import jp.co.ixnerex.toaster.download.manager.Settings2;
import jp.co.ixnerex.toaster.download.manager.SettingsStore;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider.Downloads;
import jp.co.ixnerex.toaster.download.provider.notification.Notifications;
import jp.co.ixnerex.toaster.download.provider.notification.Notifier;
import jp.co.ixnerex.toaster.download.provider.runner.DownloadRunner;
import jp.co.ixnerex.toolbox.text.ArrayStrings;

/**
 * This class implements download managing operation.
 *
 * This class manages all downloading and tracks incoming download
 * requests and other changes for download files.
 */
public class DownloadingService extends Service {
  private static String logTag = "DownloadingService";

  /**
   * Shared with every facade; on each pass it receives a RESET followed by the slot count and the
   * sorted active list.
   */
  private final Updates.Publisher publisher = new Updates.Publisher();
  private final ChangeObserver observer = new ChangeObserver();
  /**
   * Facades from the previous pass, keyed by row id; loadDownloads reuses these objects, so a
   * facade keeps its in-memory started flag from one pass to the next.
   */
  private Map<Long, DownloadManagerFacade> downloads =
      new HashMap<Long, DownloadManagerFacade>();
  private Notifier notifier;

  private SettingsStore.Reader networkState;
  /**
   * worker and rescanRequested are only touched inside the synchronized scheduleUpdate and
   * handleUpdateResult, which both lock on the service.
   */
  private Thread worker;
  private boolean rescanRequested;

  /**
   * Result of one pass: keepAlive says whether the service should keep running, and getNextDelay
   * gives the milliseconds until the next wake-up, or null for none.
   */
  static interface UpdateOutcome {
    boolean keepAlive();
    Long getNextDelay();
  }

  final class ChangeObserver extends ContentObserver
      implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ChangeObserver() {
      // The Handler binds to the looper of the thread that creates the service, so change
      // callbacks run there rather than on the worker.
      super(new Handler());
    }
    @Override public final void onChange(boolean selfChange) {
      scheduleUpdate();
    }
    @Override public final void onSharedPreferenceChanged(
        SharedPreferences preferences, String key) {
      scheduleUpdate();
    }
  }

  /**
   * keepAlive reports nextDelayUnset; nextDelay holds the smallest positive delay found, and its
   * start value Long.MAX_VALUE means none, which getNextDelay turns into null.
   */
  static final class UpdateResult implements UpdateOutcome {
    public boolean nextDelayUnset = false;
    public long nextDelay = Long.MAX_VALUE;
    public final ArrayList<DownloadManagerFacade> activeDownloads =
        new ArrayList<DownloadManagerFacade>();
    @Override public final boolean keepAlive() { return nextDelayUnset; }
    @Override public final Long getNextDelay() { return Long.MAX_VALUE <= nextDelay ? null : nextDelay; }
  }

  final class WorkerThread extends Thread {
    WorkerThread() { super("Downloading Service"); }
    @Override public final void run() {
      // Background priority keeps the polling passes from competing with the UI thread.
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      trimDatabase(getContentResolver());
      // Each turn is one full pass; handleUpdateResult returns true only if another change arrived
      // during the pass, and the 20 ms sleep spaces out repeated passes.
      while (handleUpdateResult(updateDownloads())) {
        try { sleep(20L); } catch (InterruptedException e) {}
      }
    }
  }

  private UpdateResult updateDownloads() {
    final UpdateResult result = new UpdateResult();
    Map<Long, DownloadManagerFacade> tmp = loadDownloads(result);
    // A null map means the table could not be queried; the old map is kept, and the empty result
    // ends the loop and stops the service unless a rescan is pending.
    if (tmp != null) {
      // remove and notify obsolete facades
      for (DownloadManagerFacade download : downloads.values()) {
        // For rows gone from the table, a running facade is marked CANCELLED and its notification
        // refreshed.
        if (!tmp.containsKey(download.id)) {
          if (download.state == DownloadState.RUNNING)
            download.state = DownloadState.CANCELLED;
          notifier.refresh(download.id);
        }
      }

      // number of downloads allowed to start
      int active;
      if (networkState.getNetWifi()) {
        active = 3;
      }
      else if (networkState.getNet3g()) {
        active = 3;
      }
      else {
        active = 1;
      }

      Collections.sort(result.activeDownloads,
          DownloadManagerFacade.Order.COMPARATOR);
      final ArrayList<DownloadManagerFacade> sortedActiveDownloads =
          result.activeDownloads;
      publisher.publish(Updates.Update.RESET);
      int remaining = active;
      // Slots are used in sorted order, both by downloads already started and by ones started
      // here. Example: with 1 slot and a started download first, every later unstarted one finds
      // remaining at 0, and a PAUSED one that canStart is set to PENDING instead.
      for (DownloadManagerFacade download : sortedActiveDownloads) {
        if (!download.started) {
          if (remaining <= 0) {
            if (download.state == DownloadState.PAUSED &&
                download.canStart()) {
              download.setState(DownloadState.PENDING);
            }
            continue;
          }
          if (!download.canStart()) {
            continue;
          }
          // started is set before the runner starts, so later passes list the facade as active and
          // skip the launch branch for it.
          download.setState(DownloadState.RUNNING);
          download.started = true;
          new DownloadRunner(download).start();
        }
        remaining -= 1;
      }
      publisher.publish(new Updates.Update(active, sortedActiveDownloads));

      downloads = tmp;
      notifier.refresh(tmp.values());

      // post changes
      for (DownloadManagerFacade download : tmp.values()) {
        if (download.needsNotify()) {
          notifier.refresh(download.id);
        }
      }
    }
    return result;
  }

  /**
   * The flag is set even while a worker runs, so a change that arrives mid-pass makes that worker
   * do one more pass instead of starting a second thread.
   */
  synchronized final void scheduleUpdate() {
    rescanRequested = true;
    if (worker == null) {
      worker = new WorkerThread();
      worker.start();
    }
  }

  /**
   * Called by the worker after every pass. It either claims the pending rescan and continues, or
   * clears worker so the next scheduleUpdate starts a fresh thread, and then returns false.
   */
  synchronized final boolean handleUpdateResult(UpdateOutcome result) {
    if (rescanRequested) {
      rescanRequested = false;
      return true;
    }

    worker = null;
    final Long nextDelay = result.getNextDelay();
    // Example: two non-limited downloads with delays of 5000 and 2000 ms leave nextDelay at 2000,
    // so a one-shot DOWNLOAD_WAKEUP broadcast fires 2000 ms from now and wakes the device.
    if (nextDelay != null && 0 <= nextDelay && nextDelay < Long.MAX_VALUE) {
      // schedule next check with alarm
      final AlarmManager alarm = (AlarmManager)getSystemService(Service.ALARM_SERVICE);
      if (alarm == null) {
        Log.e(logTag, "couldn't get alarm manager");
      } else {
        final Intent intent = DownloadingReceiver.Action.DOWNLOAD_WAKEUP.toIntent(this);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(
            this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+nextDelay, pendingIntent);
      }
    }
    // The service stops only when no download is started, due now (delay 0 and not limited), or
    // finished with VISIBLE_NOTIFY_COMPLETED.
    if (!result.keepAlive()) {
      stopSelf();
    }
    return false;
  }

  @Override public final IBinder onBind(final Intent intent) {
    throw new UnsupportedOperationException("Cannot bind to Download Manager Service");
  }

  @Override public final void onCreate() {
    super.onCreate();

    // get latest settings
    networkState = Settings2.getSettings(this);
    // The same observer instance is removed in onDestroy. The true flag on the content observer
    // also reports changes to row URIs under Downloads.CONTENT_URI.
    getSharedPreferences("DownloadMaster",
        0).registerOnSharedPreferenceChangeListener(observer);
    // register database
    getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, observer);

    notifier = new Notifier(this);
    // Clears all notifications when the service is created; later passes refresh them through
    // notifier.
    Notifications.manager(notifier.context).cancelAll();
  }

  @Override public final void onDestroy() {
    getContentResolver().unregisterContentObserver(observer);
    getSharedPreferences("DownloadMaster",
        0).unregisterOnSharedPreferenceChangeListener(observer);
    super.onDestroy();
  }

  @Override public final int onStartCommand(Intent intent, int flags, int startId) {
    scheduleUpdate();
    // START_STICKY asks the system to recreate the service if its process is killed, and each
    // start command triggers at least one more pass.
    return START_STICKY;
  }

  /** Deletes the oldest finished downloads so that at most 200 remain. */
  private static void trimDatabase(final ContentResolver resolver) {
    // Only finished rows are candidates, meaning rows whose status shares a bit with
    // TERMINAL_MASK. They are sorted by last-modified time, so the oldest are deleted first.
    final String where = String.format("0 != (%s & %s)", Columns.STATUS, Integer.valueOf(DownloadState.TERMINAL_MASK));
    final Cursor cursor = resolver.query(
        Downloads.CONTENT_URI, ArrayStrings.toStringArray(Arrays.asList(new Object[] { Columns.ID })),
        where, null, Columns.LAST_MODIFIED_TIMESTAMP.toString());
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          final int columnIndex = cursor.getColumnIndexOrThrow(Columns.ID.toString());
          int size = cursor.getCount();
          // Example: with 205 finished rows, the loop deletes the oldest, counts down 204, 203,
          // 202, 201, 200 and stops after five deletions; with 200 or fewer nothing is deleted.
          if (200 < size) {
            do { resolver.delete(ContentUris.withAppendedId(Downloads.CONTENT_URI, cursor.getLong(columnIndex)), null, null); }
            while (--size > 200 && cursor.moveToNext());
          }
        }
      }
      finally {
        cursor.close();
      }
    }
    else { Log.e(logTag, "null cursor in trimDatabase"); }
  }

  /**
   * Reads every row into a new map and fills result with active downloads, the wake-up delay and
   * the keep-alive flag.
   */
  private Map<Long, DownloadManagerFacade> loadDownloads(UpdateResult result) {
    final Cursor cursor = getContentResolver().query(
        Downloads.CONTENT_URI, null, null, null, null);
    if (cursor == null) { return null; }

    final Map<Long, DownloadManagerFacade> out = new HashMap<Long, DownloadManagerFacade>();
    try {
      final int cur = cursor.getColumnIndexOrThrow(Columns.ID.toString());
      // An empty cursor reports isAfterLast, so the loop body does not run and an empty map is
      // returned.
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        DownloadManagerFacade download = downloads.get(cursor.getLong(cur));
        if (download != null) {
          final Visibility prevVisibility = download.visibility;
          final DownloadState prevState = download.state;
          download.readFrom(cursor);
          download.reload();
          // The notification update is sent only on the move into a terminal state, or when a
          // finished download's visibility changes away from VISIBLE_NOTIFY_COMPLETED.
          if (DownloadState.isTerminal(download.state.code)) {
            if ((!DownloadState.isTerminal(prevState.code) || (prevVisibility == Visibility.VISIBLE_NOTIFY_COMPLETED && Visibility.VISIBLE_NOTIFY_COMPLETED != download.visibility))) {
              Notifications.update(download.context, download.id);
            }
          }
        } else {
          download = new DownloadManagerFacade(this, networkState, publisher, cursor);
        }
        out.put(download.id, download);
        // A delay of 0 means ready now and a positive one is a wait in milliseconds; negative
        // values are left out of the wake-up calculation. Only ready or started facades join the
        // active list.
        final long delay = download.computeDelay();
        if (delay == 0 || download.started) {
          result.activeDownloads.add(download);
        }
        if (0 <= delay) {
          // Limited downloads never set keepAlive or the alarm delay here.
          if (!download.limiter.isLimited()) {
            if (delay == 0) {
              result.nextDelayUnset = true;
            } else if (0 < delay && delay < result.nextDelay) {
              result.nextDelay = delay;
            }
          }
        }
        // Started downloads and finished ones with VISIBLE_NOTIFY_COMPLETED also keep the service
        // alive.
        result.nextDelayUnset |= (download.started ||
            (DownloadState.isTerminal(download.state.code) &&
            Visibility.VISIBLE_NOTIFY_COMPLETED == download.visibility));
        cursor.moveToNext();
      }
    }
    finally {
      cursor.close();
    }
    return out;
  }
}

package jp.co.ixnerex.toaster.download.provider;

import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.Comparator;

import jp.co.ixnerex.toaster.download.manager.DownloadApi.Columns;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadState;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.PauseReason;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.Visibility;
import jp.co.ixnerex.toaster.download.manager.SettingsStore;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider.Downloads.DownloadColumns;

/**
 * In-memory state of one download row, kept by DownloadingService across passes and shared with
 * the row's DownloadRunner.
 */
public final class DownloadManagerFacade {
  /** Retries after a transfer error wait 30 s times the number of failures. */
  static final long RETRY_DELAY = 30000L;

  /** Started downloads first, then the oldest. */
  public static final class Order implements Comparator<DownloadManagerFacade> {
    public static final Order COMPARATOR = new Order();
    @Override public final int compare(DownloadManagerFacade a, DownloadManagerFacade b) {
      if (a.started != b.started) {
        return a.started ? -1 : 1;
      }
      return a.id < b.id ? -1 : (a.id == b.id ? 0 : 1);
    }
  }

  /** The mobile size limits of the platform, for a download over a mobile network. */
  public final class Limiter {
    /** True when the download must wait for Wi-Fi. */
    public final boolean isLimited() {
      return isMobileNetwork() && totalBytes > 0
          && (exceeds(DownloadManager.getMaxBytesOverMobile(context))
              || (!bypassRecommendedLimit
                  && exceeds(DownloadManager.getRecommendedMaxBytesOverMobile(context))));
    }
    /** True when the hard limit is passed, so only Wi-Fi can take it. */
    public final boolean isWifiRequired() {
      return exceeds(DownloadManager.getMaxBytesOverMobile(context));
    }
    private boolean exceeds(Long limit) {
      return limit != null && totalBytes > limit.longValue();
    }
  }

  public final Context context;
  public final SettingsStore.Reader settings;
  final Updates.Publisher publisher;
  public final Limiter limiter = new Limiter();

  public long id;
  public DownloadState state;
  public int reason;
  public Visibility visibility;
  public String uri;
  public String localUri;
  public String title;
  public long totalBytes;
  public long lastModified;
  public int numFailed;
  public boolean deleted;
  public boolean bypassRecommendedLimit;
  /** Set while a DownloadRunner works on this download. */
  public volatile boolean started;
  private DownloadState notifiedState;

  public DownloadManagerFacade(Context context, SettingsStore.Reader settings,
      Updates.Publisher publisher, Cursor cursor) {
    this.context = context;
    this.settings = settings;
    this.publisher = publisher;
    readFrom(cursor);
  }

  /** Reads the current row of the cursor. */
  public final void readFrom(Cursor cursor) {
    id = cursor.getLong(cursor.getColumnIndexOrThrow(Columns.ID.toString()));
    state = DownloadState.fromCode(cursor.getInt(cursor.getColumnIndexOrThrow(Columns.STATUS.toString())));
    reason = cursor.getInt(cursor.getColumnIndexOrThrow(Columns.REASON.toString()));
    visibility = Visibility.fromCode(cursor.getInt(cursor.getColumnIndexOrThrow(DownloadColumns.VISIBILITY.toString())));
    uri = cursor.getString(cursor.getColumnIndexOrThrow(Columns.URI.toString()));
    localUri = cursor.getString(cursor.getColumnIndexOrThrow(Columns.LOCAL_URI.toString()));
    title = cursor.getString(cursor.getColumnIndexOrThrow(Columns.TITLE.toString()));
    totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(Columns.TOTAL_SIZE_BYTES.toString()));
    lastModified = cursor.getLong(cursor.getColumnIndexOrThrow(Columns.LAST_MODIFIED_TIMESTAMP.toString()));
    numFailed = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadColumns.NUM_FAILED.toString()));
    deleted = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadColumns.DELETED.toString())) == 1;
    bypassRecommendedLimit =
        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadColumns.BYPASS_RECOMMENDED_SIZE_LIMIT.toString())) == 1;
  }

  /** A row removed by the client stops counting as a download to run. */
  public final void reload() {
    if (deleted && !started && !DownloadState.isTerminal(state.code)) {
      state = DownloadState.CANCELLED;
    }
  }

  /**
   * Milliseconds until the download may run: 0 now, -1 when nothing but a change (settings,
   * network, row) can let it run.
   */
  public final long computeDelay() {
    if (deleted || DownloadState.isTerminal(state.code)) {
      return -1L;
    }
    if (state == DownloadState.PAUSED && reason == PauseReason.WAITING_TO_RETRY.code) {
      final long wait = lastModified + RETRY_DELAY * Math.max(1, numFailed) - System.currentTimeMillis();
      if (0 < wait) {
        return wait;
      }
    }
    return mayRun() ? 0L : -1L;
  }

  /** True when a runner may start on this download now. */
  public final boolean canStart() {
    return computeDelay() == 0L;
  }

  /** True while the row, the settings and the network let the transfer go on. */
  public final boolean mayRun() {
    return !deleted && !settings.getStop() && networkAllowed() && !limiter.isLimited();
  }

  /** The pause reason for a download that may not run. */
  public final int pauseReason() {
    if (settings.getStop()) {
      return PauseReason.BY_APP.code;
    }
    return limiter.isLimited() ? PauseReason.QUEUED_FOR_WIFI.code : PauseReason.WAITING_FOR_NETWORK.code;
  }

  final boolean networkAllowed() {
    final NetworkInfo info = activeNetwork();
    if (info == null || !info.isConnected()) {
      return false;
    }
    return isMobileNetwork() ? settings.getNet3g() : settings.getNetWifi();
  }

  final boolean isMobileNetwork() {
    final NetworkInfo info = activeNetwork();
    return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
  }

  private NetworkInfo activeNetwork() {
    return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
  }

  public final Uri rowUri() {
    return ContentUris.withAppendedId(DownloadProvider.Downloads.CONTENT_URI, id);
  }

  /** Stores a new state, with no reason. */
  public final void setState(DownloadState newState) {
    state = newState;
    final ContentValues values = new ContentValues();
    values.put(Columns.STATUS.toString(), newState.code);
    values.put(Columns.REASON.toString(), 0);
    context.getContentResolver().update(rowUri(), values, null, null);
  }

  /** True once for each state not yet shown in the notification. */
  public final boolean needsNotify() {
    final boolean changed = notifiedState != state;
    notifiedState = state;
    return changed;
  }
}

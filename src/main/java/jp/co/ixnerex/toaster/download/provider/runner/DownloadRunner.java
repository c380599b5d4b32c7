/*
 * Runs one download on a background thread for its shared DownloadManagerFacade. run calls
 * transfer, which opens the connection, chooses between resuming and starting fresh from the
 * response code, and copies the body into the file, writing progress and calling checkMayRun about
 * every half second. A StopRequest carries a chosen final state, and an IOException becomes a
 * pause, a retry wait or a failure. run then writes the state and reason to the row, clears
 * started, broadcasts DOWNLOAD_COMPLETE on success and restarts the service.
 */
package jp.co.ixnerex.toaster.download.provider.runner;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import jp.co.ixnerex.toaster.download.manager.DownloadApi.Columns;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadState;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.FailureReason;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.IntentAction;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.IntentExtra;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.PauseReason;
import jp.co.ixnerex.toaster.download.provider.DownloadManagerFacade;
import jp.co.ixnerex.toaster.download.provider.DownloadingReceiver;
import jp.co.ixnerex.toaster.download.provider.SizeLimitActivity;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider.Downloads.DownloadColumns;

/**
 * Transfers one download over HTTP into its local file. A file already partly there is resumed
 * with a Range request. Progress and the final status go to the download's row.
 */
public final class DownloadRunner extends Thread {
  private static final String logTag = "DownloadRunner";
  /** Progress is written at most this often. */
  private static final long PROGRESS_INTERVAL = 500L;
  /** Transfer errors retried before the download fails, when errors stop downloads. */
  private static final int MAX_RETRIES = 5;

  private final DownloadManagerFacade download;
  /** The transfer's own counts; the service rereads the row into the facade meanwhile. */
  private long currentBytes;
  /**
   * Stays -1 when the server sends no length.
   */
  private long totalBytes = -1L;

  /** Thrown to end the transfer with a status. */
  static final class StopRequest extends Exception {
    final DownloadState state;
    final int reason;
    StopRequest(DownloadState state, int reason) {
      super(state + " " + reason);
      this.state = state;
      this.reason = reason;
    }
  }

  public DownloadRunner(DownloadManagerFacade download) {
    super("DownloadRunner " + download.id);
    this.download = download;
  }

  @Override public final void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    final ContentValues values = new ContentValues();
    DownloadState state;
    int reason = 0;
    try {
      transfer();
      state = DownloadState.SUCCESSFUL;
      // On success the stored size becomes the bytes actually held, and the failure count starts
      // over.
      values.put(Columns.TOTAL_SIZE_BYTES.toString(), currentBytes);
      values.put(Columns.BYTES_DOWNLOADED_SO_FAR.toString(), currentBytes);
      values.put(DownloadColumns.NUM_FAILED.toString(), 0);
    } catch (StopRequest stop) {
      state = stop.state;
      reason = stop.reason;
    } catch (IOException e) {
      Log.w(logTag, "download " + download.id + " failed", e);
      // When a network or settings change caused the error, the download pauses for that reason,
      // and the error does not count toward retries.
      if (!download.mayRun()) {
        state = DownloadState.PAUSED;
        reason = download.pauseReason();
      } else if (download.numFailed + 1 < MAX_RETRIES || !download.settings.getStopOnError()) {
        state = DownloadState.PAUSED;
        reason = PauseReason.WAITING_TO_RETRY.code;
        // The higher count makes the next wait longer, 30 s times numFailed in computeDelay.
        values.put(DownloadColumns.NUM_FAILED.toString(), download.numFailed + 1);
      } else {
        state = DownloadState.FAILED;
        reason = FailureReason.HTTP_DATA_ERROR.code;
      }
    }
    if (state == DownloadState.CANCELLED) {
      // A cancelled download leaves no partial file behind.
      new File(URI.create(download.localUri)).delete();
    }
    // The facade's state is set before started is cleared, so a service pass that reads started as
    // false also sees the final state.
    download.state = state;
    values.put(Columns.STATUS.toString(), state.code);
    values.put(Columns.REASON.toString(), reason);
    download.context.getContentResolver().update(download.rowUri(), values, null, null);
    download.started = false;
    if (state == DownloadState.SUCCESSFUL) {
      download.context.sendBroadcast(new Intent(IntentAction.DOWNLOAD_COMPLETE.toString())
          .setPackage(download.context.getPackageName())
          .putExtra(IntentExtra.DOWNLOAD_ID.toString(), download.id));
    }
    // The service may have passed over this download while it was still marked started.
    DownloadingReceiver.notifySettingsChanged(download.context);
  }

  private void transfer() throws IOException, StopRequest {
    final File file = new File(URI.create(download.localUri));
    // The bytes already on disk decide whether a Range request is sent.
    final long existing = file.exists() ? file.length() : 0L;
    final HttpURLConnection connection = (HttpURLConnection) new URL(download.uri).openConnection();
    try {
      if (0 < existing) {
        connection.setRequestProperty("Range", "bytes=" + existing + "-");
      }
      final int code = connection.getResponseCode();
      final boolean append;
      // 206 means the body continues the existing bytes, so the total is those bytes plus the
      // remaining length: 4000 on disk and 6000 more gives 10000.
      if (code == HttpURLConnection.HTTP_PARTIAL) {
        append = true;
        final long length = connection.getContentLengthLong();
        totalBytes = length < 0 ? -1L : existing + length;
      } else if (code == HttpURLConnection.HTTP_OK) {
        append = false;
        totalBytes = connection.getContentLengthLong();
      } else if (code == 416 && 0 < existing && existing == download.totalBytes) {
        // the whole file is already there
        currentBytes = existing;
        return;
      } else if (code == 416) {
        throw new StopRequest(DownloadState.FAILED, FailureReason.CANNOT_RESUME.code);
      } else if (500 <= code) {
        throw new IOException("HTTP " + code);
      } else {
        // Any other code, such as a 4xx, fails the download at once.
        throw new StopRequest(DownloadState.FAILED, FailureReason.UNHANDLED_HTTP_CODE.code);
      }
      currentBytes = append ? existing : 0L;
      // Gives the facade the real size before checkMayRun, so the mobile size limits judge this
      // download.
      download.totalBytes = totalBytes;
      writeProgress();
      // Checked before any byte is written, so a download over the limit stops before the file is
      // touched.
      checkMayRun();

      final File parent = file.getParentFile();
      // A missing parent directory is created; if that fails, the download ends as a file error
      // rather than a retry.
      if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
        throw new StopRequest(DownloadState.FAILED, FailureReason.FILE_ERROR.code);
      }
      final FileOutputStream out;
      try {
        out = new FileOutputStream(file, append);
      } catch (IOException e) {
        throw new StopRequest(DownloadState.FAILED, FailureReason.FILE_ERROR.code);
      }
      final InputStream in = connection.getInputStream();
      try {
        final byte[] buffer = new byte[8192];
        long lastWrite = System.currentTimeMillis();
        int n;
        while ((n = in.read(buffer)) != -1) {
          out.write(buffer, 0, n);
          currentBytes += n;
          final long now = System.currentTimeMillis();
          // Progress writes and run checks are limited to one per PROGRESS_INTERVAL instead of one
          // for every buffer read.
          if (PROGRESS_INTERVAL <= now - lastWrite) {
            lastWrite = now;
            writeProgress();
            checkMayRun();
          }
        }
      } finally {
        in.close();
        out.close();
      }
      // A body that ends short of a known length becomes an IOException, so run can retry it; the
      // bytes already written stay on disk and are resumed next time.
      if (0 <= totalBytes && currentBytes != totalBytes) {
        throw new IOException("closed at " + currentBytes + " of " + totalBytes);
      }
    } finally {
      connection.disconnect();
    }
  }

  /** Ends the transfer when the row was removed, or the settings or network forbid it now. */
  private void checkMayRun() throws StopRequest {
    // deleted is refreshed when the service rereads the row, so a removal by the client shows up
    // here during the transfer.
    if (download.deleted) {
      throw new StopRequest(DownloadState.CANCELLED, 0);
    }
    if (!download.mayRun()) {
      if (download.limiter.isLimited()) {
        // Over a mobile limit, SizeLimitActivity opens for the row and is told whether only Wi-Fi
        // can take it; the pause below still follows.
        download.context.startActivity(new Intent(download.context, SizeLimitActivity.class)
            .setData(download.rowUri())
            .putExtra("isWifiRequired", download.limiter.isWifiRequired())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
      throw new StopRequest(DownloadState.PAUSED, download.pauseReason());
    }
  }

  private void writeProgress() {
    final ContentValues values = new ContentValues();
    // totalBytes may be -1 here, which keeps the stored size unknown.
    values.put(Columns.TOTAL_SIZE_BYTES.toString(), totalBytes);
    values.put(Columns.BYTES_DOWNLOADED_SO_FAR.toString(), currentBytes);
    download.context.getContentResolver().update(download.rowUri(), values, null, null);
  }
}

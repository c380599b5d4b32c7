/*
 * Maps a download state to its localized status string. Each of the five named states has its own
 * text; for any other state, the pause reason picks the text, and any reason other than the three
 * named ones falls back to the waiting-to-retry text.
 */
package jp.co.ixnerex.toaster.download.provider;

import android.content.Context;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadState;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.PauseReason;

/**
 * The status text of a download. A paused download tells why it waits.
 */
public final class StatusFormatter {

  public static String format(Context context, DownloadState state, int reason) {
    final int id;
    switch (state) {
      case PENDING: id = ResourceIds.string.download_status_pending; break;
      case RUNNING: id = ResourceIds.string.download_status_running; break;
      case SUCCESSFUL: id = ResourceIds.string.download_status_successful; break;
      case FAILED: id = ResourceIds.string.download_status_failed; break;
      case CANCELLED: id = ResourceIds.string.download_status_cancelled; break;
      // Reached for PAUSED and any other state not listed above, so the text comes from the reason
      // instead of the state.
      default:
        switch (PauseReason.fromCode(reason)) {
          case WAITING_FOR_NETWORK: id = ResourceIds.string.download_status_waitingForNetwork; break;
          case QUEUED_FOR_WIFI: id = ResourceIds.string.download_status_queuedForWifi; break;
          case BY_APP: id = ResourceIds.string.download_status_pausedByApp; break;
          // WAITING_TO_RETRY and any reason not matched above end up here.
          default: id = ResourceIds.string.download_status_waitingToRetry;
        }
    }
    return context.getString(id);
  }

  private StatusFormatter() {}
}

package jp.co.ixnerex.toaster.download.provider.notification;

import android.content.Context;

import java.util.Collection;

import jp.co.ixnerex.toaster.download.manager.DownloadApi.DownloadState;
import jp.co.ixnerex.toaster.download.provider.DownloadManagerFacade;

/**
 * Keeps the notifications of DownloadingService's downloads up to date.
 */
public final class Notifier {
  public final Context context;

  public Notifier(Context context) {
    this.context = context;
  }

  /** Updates the notification of one download, or removes it when the row is gone. */
  public final void refresh(long id) {
    Notifications.update(context, id);
  }

  /** Updates the progress of the running downloads. */
  public final void refresh(Collection<DownloadManagerFacade> downloads) {
    for (DownloadManagerFacade download : downloads) {
      if (download.state == DownloadState.RUNNING) {
        refresh(download.id);
      }
    }
  }
}

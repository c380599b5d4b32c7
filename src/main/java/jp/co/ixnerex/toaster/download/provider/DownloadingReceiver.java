package jp.co.ixnerex.toaster.download.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts DownloadingService: on its own retry alarm, on connectivity changes and at boot, and
 * whenever the downloads or their settings change.
 */
public class DownloadingReceiver extends BroadcastReceiver {

  /** The broadcasts this receiver sends itself. */
  public enum Action {
    DOWNLOAD_WAKEUP;

    /** An explicit intent to this receiver, with the action "<package>.DOWNLOAD_WAKEUP". */
    public final Intent toIntent(Context context) {
      return new Intent(context.getPackageName() + "." + name())
          .setClass(context, DownloadingReceiver.class);
    }
  }

  /** Kicks the service so that it rescans the downloads. */
  public static void notifySettingsChanged(Context context) {
    context.startService(new Intent(context, DownloadingService.class));
  }

  @Override public void onReceive(Context context, Intent intent) {
    notifySettingsChanged(context);
  }
}

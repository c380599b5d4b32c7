package jp.co.ixnerex.toaster.download.provider;

import java.util.ArrayList;

/**
 * Snapshots of the active downloads, published by DownloadingService on every pass.
 */
public final class Updates {

  /** One snapshot: the start budget and the sorted active downloads. */
  public static final class Update {
    /** Published before each new snapshot. */
    public static final Update RESET = new Update(0, new ArrayList<DownloadManagerFacade>());
    public final int active;
    public final ArrayList<DownloadManagerFacade> downloads;
    public Update(int active, ArrayList<DownloadManagerFacade> downloads) {
      this.active = active;
      this.downloads = downloads;
    }
  }

  /** Keeps the latest snapshot for readers on other threads. */
  public static final class Publisher {
    public volatile Update latest = Update.RESET;
    public final void publish(Update update) { latest = update; }
  }

  private Updates() {}
}

package jp.co.ixnerex.toaster.news.feed;

import scala.ap;

public final class SameEntryNewer extends scala.e.f implements ap {
  private final NewsEntry entry;

  @Override
  public final Object apply(Object e) {

    final NewsEntry item = (NewsEntry)e;

    final String id = this.entry.id;

    final String otherId = item.id;
    boolean sameId;

    if (id == null) {
      sameId = otherId == null;
    }
    else {
      sameId = id.equals(otherId);
    }
    boolean newer;

    if (sameId) {
      newer = this.entry.visited < item.visited;
    }
    else {
      newer = false;
    }
    return newer;
  }

  public SameEntryNewer(NewsEntry entry) {
    this.entry = entry;
  }
}

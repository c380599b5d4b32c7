package jp.co.ixnerex.toaster.news.feed;

import scala.ab;
import scala.ap;

public final class TimestampUpdater extends scala.e.f implements ap {
  private final NewsEntry entry;

  @Override
  public final Object apply(Object x) {

    final NewsEntry e = (NewsEntry)x;
    final long visited = e.visited;
    final long updated = entry.updated;
    final String id = entry.id;
    final String title = entry.title;
    final String link = entry.link;
    final ab<String> summary = entry.summary;

    return NewsEntry.of(updated, id, title, link, summary, visited);
  }

  public TimestampUpdater(NewsEntry entry) {
    this.entry = entry;
  }
}

package jp.co.ixnerex.toaster.news.feed;

import scala.ap;

public final class EntryMerger extends scala.e.f implements ap {
  private final NewsFeed captured;
  private final NewsFeed feed;

  @Override
  public final Object apply(Object x) {

    final NewsEntry e = (NewsEntry)x;

    return (NewsEntry)feed.entries.d(new SameEntryNewer(e)).a(new TimestampUpdater(e)).a(new EntryFallback(e));
  }

  public EntryMerger(NewsFeed captured, NewsFeed feed) {
    this.captured = captured;
    this.feed = feed;
  }
}

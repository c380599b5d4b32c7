package jp.co.ixnerex.toaster.news.feed;

import scala.ap;

public final class EntryFallback extends scala.e.a_2 implements ap {
  private final NewsEntry entry;

  @Override
  public final Object apply() {
    return this.entry;
  }

  public EntryFallback(NewsEntry entry) {
    super();

    this.entry = entry;
  }
}

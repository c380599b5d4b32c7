package jp.co.ixnerex.toaster.news.feed;

import scala.ab;
import scala.ap;
import scala.e.r;

public final class NewsEntryCompanion extends r<Object,String,String,String,ab<String>,Object,NewsEntry> implements ap {

  public static NewsEntryCompanion MODULE$;

  static {
    new NewsEntryCompanion();
  }

  private NewsEntryCompanion() {
    MODULE$ = this;
  }

  @Override
  public final String toString() {
    return "NewsEntry";
  }
}

package jp.co.ixnerex.toaster.news.feed;

import android.content.Context;

public final class FeedStoreFactory {
  public static FeedStoreFactory MODULE$;

  static {
    new FeedStoreFactory();
  }

  private FeedStoreFactory() {
    MODULE$ = this;
  }

  final String fileName = "NewsFeed";

  // every caller gets the same preferences file, so a listener on one sees writes through another
  public final FeedStore create(Context context) {
    return new FeedStore(context.getSharedPreferences(fileName, 0));
  }
}

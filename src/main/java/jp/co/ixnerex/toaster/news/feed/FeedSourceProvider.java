/*
 * Singleton that hands out the feed source; each call gets a new FeedStore from FeedStoreFactory
 * over the shared preferences file.
 */
package jp.co.ixnerex.toaster.news.feed;

import android.content.Context;

public final class FeedSourceProvider {
  public static FeedSourceProvider MODULE$;

  static {
    new FeedSourceProvider();
  }

  private FeedSourceProvider() {
    MODULE$ = this;
  }

  public final FeedSource get(Context context) {
    return FeedStoreFactory.MODULE$.create(context);
  }
}

package jp.co.ixnerex.toaster.news.feed;

import android.content.SharedPreferences;

/**
 * The stored feed as the refresh reads and replaces it.
 */
public final class FeedStore extends FeedSource {

  public FeedStore(SharedPreferences preferences) {
    super(preferences);
  }

  public final NewsFeed readFeed() {
    return feed();
  }

  // a cleared store keeps only updated = 0
  public final boolean isEmpty() {
    return preferences.getLong(ItemLabels.keyName(ItemLabels.MODULE$.updated()), 0L) == 0L;
  }
}

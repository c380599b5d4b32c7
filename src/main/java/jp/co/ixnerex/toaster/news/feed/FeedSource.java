package jp.co.ixnerex.toaster.news.feed;

import android.content.SharedPreferences;

import scala.ac;
import scala.ah;
import scala.collection.immutable.p;

/**
 * The feed kept in preferences under the ItemLabels and EntryLabels names, as NewsStore writes
 * it. An empty store reads as a feed with empty texts and no entries.
 */
public class FeedSource {
  public final SharedPreferences preferences;

  public FeedSource(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public final NewsFeed feed() {

    final ItemLabels labels = ItemLabels.MODULE$;

    final NewsEntry[] entries = new NewsEntry[preferences.getInt(labels.sizeKey, 0)];
    for (int i = 0; i < entries.length; i++) {
      entries[i] = readEntry(ItemLabels.entryKey(i));
    }

    return new NewsFeed(
      preferences.getLong(ItemLabels.keyName(labels.updated()), 0L),
      preferences.getString(ItemLabels.keyName(labels.id()), ""),
      preferences.getString(ItemLabels.keyName(labels.title()), ""),
      preferences.getString(ItemLabels.keyName(labels.link()), ""),
      p.b(ah.a((Object[])entries)));
  }

  // the entry stored under the given "e.<i>." prefix
  private NewsEntry readEntry(String prefix) {

    final EntryLabels labels = EntryLabels.MODULE$;

    return new NewsEntry(
      preferences.getLong(prefix + labels.updated(), 0L),
      preferences.getString(prefix + labels.id(), ""),
      preferences.getString(prefix + labels.title(), ""),
      preferences.getString(prefix + labels.link(), ""),
      ac.a(preferences.getString(prefix + labels.summary(), null)),
      preferences.getLong(prefix + labels.visited(), 0L));
  }

  /**
   * Reading the feed document failed.
   */
  public static final class SourceException extends Exception {
  }
}

package jp.co.ixnerex.toaster.news.feed;

import android.content.SharedPreferences;

/**
 * Holds the editor that a feed and its entries are written into.
 */
public final class FeedWriter {
  public final SharedPreferences.Editor editor;

  public FeedWriter(SharedPreferences.Editor editor) {
    this.editor = editor;
  }
}

package jp.co.ixnerex.toaster.news.feed;

import android.content.SharedPreferences;

import scala.ah;
import scala.ap;
import scala.e.y;

/**
 * Fold step: writes the entry under the index it is given and returns the next index.
 */
public final class EntryWriter extends scala.e.n implements ap {
  private final FeedWriter writer;

  @Override
  public final Object a(Object index, Object x) {

    final int i = y.e(index);
    final NewsEntry entry = (NewsEntry)x;
    final String prefix = ItemLabels.entryKey(i);
    final EntryLabels labels = EntryLabels.MODULE$;
    final SharedPreferences.Editor editor = writer.editor;

    editor.putLong(prefix + labels.updated(), entry.updated);
    editor.putString(prefix + labels.id(), entry.id);
    editor.putString(prefix + labels.title(), entry.title);
    editor.putString(prefix + labels.link(), entry.link);
    // no summary writes null, which removes the key
    editor.putString(prefix + labels.summary(), (String)entry.summary.a(ah.MODULE$.d));
    editor.putLong(prefix + labels.visited(), entry.visited);
    return i + 1;
  }

  public EntryWriter(FeedWriter writer) {
    this.writer = writer;
  }
}

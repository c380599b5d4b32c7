/*
 * A sort option with the action_sort_by_date menu id and the persistent name "FileLastModified".
 * It orders ContentInfo items by their file's last-modified time.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.R;
import scala.ap;
import scala.bc;

public final class DateSortOption extends SortOrder.SortOption {

  public DateSortOption() {
    super(R.id.action_sort_by_date, "FileLastModified");
  }

  @Override
  public final scala.c.l<ContentInfo> ordering() {
    bc Predef = bc.MODULE$;

    /**
     * 最終更新日時を比較キーとして取り出す関数。
     */
    final class LastModifiedKey extends scala.e.f implements ap {
      public static final long serialVersionUID = 0L;

      /**
       * File.lastModified returns 0 when the file is missing or cannot be read, so all such items
       * share the key 0.
       */
      public final long apply(ContentInfo c) {
        return c.getFile().lastModified();
      }

      @Override
      public final Object apply(Object v1) {
        return apply((ContentInfo) v1);
      }
    }

    // Builds the ordering from LastModifiedKey and scala.c.l.h.MODULE$ through scala.c.m.a, the
    // same pattern SizeSortOption uses.
    return scala.c.m.a(new LastModifiedKey(), 
        scala.c.l.h.MODULE$).a();
  }
}

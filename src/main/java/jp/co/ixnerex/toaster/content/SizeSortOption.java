/*
 * A sort option with the action_sort_by_size menu id and the persistent name "FileSize". It orders
 * ContentInfo items by their file's length in bytes.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.R;
import scala.ap;
import scala.bc;

public final class SizeSortOption extends SortOrder.SortOption {

  public SizeSortOption() {
    super(R.id.action_sort_by_size, "FileSize");
  }

  @Override
  public final scala.c.l<ContentInfo> ordering() {
    bc Predef = bc.MODULE$;

    /**
     * ファイルサイズを比較キーとして取り出す関数。
     */
    final class SizeKey extends scala.e.f implements ap {
      public static final long serialVersionUID = 0L;

      public final long apply(ContentInfo c) {
        // File.length returns 0 for a missing file, and its value is unspecified for a directory.
        return c.getFile().length();
      }

      @Override
      public final Object apply(Object v1) {
        return apply((ContentInfo) v1);
      }
    }

    // Built with scala.c.m.a and scala.c.l.h.MODULE$, the same way as DateSortOption's long key.
    return scala.c.m.a(new SizeKey(),
        scala.c.l.h.MODULE$).a();
  }
}

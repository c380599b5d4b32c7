/*
 * A sort option with the action_sort_by_title menu id and the persistent name "Name". It orders
 * ContentInfo items by their display name.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.R;
import scala.ap;
import scala.bc;

public final class TitleSortOption extends SortOrder.SortOption {

  public TitleSortOption() {
    super(R.id.action_sort_by_title, "Name");
  }

  @Override
  public final scala.c.l<ContentInfo> ordering() {
    final bc Predef = bc.MODULE$;

    /**
     * 表示名を比較キーとして取り出す関数。
     */
    final class TitleKey extends scala.e.f<ContentInfo, scala.ab<String>> implements ap {
      public static final long serialVersionUID = 0L;

      @Override
      public final scala.ab<String> apply(ContentInfo c) {
        // The display name is passed through scala.ac.a before it is used as the key.
        return scala.ac.a(c.getDisplayName());
      }
    }

    TitleKey key = new TitleKey();
    // Unlike the date and size options, this applies scala.c.m.a to scala.c.l.k.MODULE$ first and
    // does not call a() on the result.
    return scala.c.m.a(key, scala.c.m.a(scala.c.l.k.MODULE$));
  }
}

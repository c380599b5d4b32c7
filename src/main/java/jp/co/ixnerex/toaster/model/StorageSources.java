/*
 * Turns storage loaders into LazySources with user-facing path labels. The loader whose root
 * equals the external storage directory gets the default label. Other loaders get a numbered label
 * when hasOther is set, and the plain extra label otherwise.
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;
import android.os.Environment;

import jp.co.ixnerex.toaster.ResourceIds;

import scala.ap;
import scala.collection.b.ac;
import scala.collection.bk;
import scala.collection.c.aq;
import scala.collection.c.ar;
import scala.e.y;

public final class StorageSources {

  public static StorageSources MODULE$ = null;
  final String videoDir;

  static {
    new StorageSources();
  }

  private StorageSources() {
    MODULE$ = this;
    this.videoDir = "/video";
  }

  public static bk<Source> findSources(bk<PageLoaders.PageLoader> loaders, Context ctx) {
    String path = Environment.getExternalStorageDirectory().getPath();
    // RootNotEqual picks out loaders outside the default external storage; hasOther is set only
    // when j, given that predicate, returns more than 1.
    boolean hasOther = loaders.j(new RootNotEqual(path)) > 1;
    // First value of the counter that SourceAccumulator receives, so the first non-default storage
    // is numbered 1.
    int index = 1;
    aq builder = (aq) ar.MODULE$.a(scala.collection.immutable.x.MODULE$);
    loaders.c(Integer.valueOf(index), new SourceAccumulator(ctx, path, hasOther, builder));
    return ac.a(builder);
  }

  private static final class RootNotEqual extends scala.e.f implements ap {
    private final String expectedRoot$1;

    public RootNotEqual(String expectedRoot$1) {

      this.expectedRoot$1 = expectedRoot$1;

    }

    @Override
    public final Object apply(Object o) {
      String root = ((PageLoaders.PageLoader) o).getRoot();
      String expected = this.expectedRoot$1;
      // Null-safe inequality: a null root differs from a non-null expected path, and two nulls
      // match.
      return root == null ? expected != null : !root.equals(expected);
    }
  }

  // Folds over the loaders with a counter that numbers the storages other than the default one.
  private static final class SourceAccumulator extends scala.e.n implements ap {
    private final Context context$1;
    private final String path$1;
    private final boolean hasOther$1;
    private final aq builder$1;

    public SourceAccumulator(Context context$1, String path$1, boolean hasOther$1, aq builder$1) {
      this.context$1 = context$1;
      this.path$1 = path$1;
      this.hasOther$1 = hasOther$1;
      this.builder$1 = builder$1;
    }

    @Override
    public final Object a(Object o, Object o1) {
      int i = y.e(o);
      PageLoaders.PageLoader loader = (PageLoaders.PageLoader) o1;
      String dirType = loader.getRoot();
      String path;
      // With the counter at 1 and hasOther set, the default root gets
      // preference_entry_path_default, the next root gets extra2 formatted with "1", and the one
      // after that gets "2".
      if (dirType == null ? this.path$1 == null : dirType.equals(this.path$1)) {
        path = this.context$1.getString(ResourceIds.string.preference_entry_path_default);
      } else if (this.hasOther$1) {
        path = this.context$1.getString(ResourceIds.string.preference_entry_path_extra2,
            Integer.valueOf(i).toString());
      } else {
        path = this.context$1.getString(ResourceIds.string.preference_entry_path_extra);
      }
      this.builder$1.f(new PageLoaders.LazySource(loader, path));
      String root = loader.getRoot();
      // Only non-default roots advance the counter, so the default storage never uses up a number.
      return (root == null ? this.path$1 != null : !root.equals(this.path$1)) ? i + 1 : i;
    }

  }
}

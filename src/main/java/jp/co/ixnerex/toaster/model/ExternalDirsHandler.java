/*
 * Splits an array of external directories. The first entry, if MountedCheck accepts it, becomes an
 * ExternalStorageRoot through ExternalRootAdder. The remaining entries that pass MountedFilter
 * become DirectoryRoots through DirectoryRootAdder. Both adders write into the rootBuffer shared
 * with StorageLocator.listRoots, so the external storage root goes in before the others.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.PageLoaders.PageLoader;

import java.io.File;

import scala.ah;
import scala.ap;
import scala.collection.c.aq;

public final class ExternalDirsHandler extends scala.e.f implements ap {
  public final aq<PageLoader> rootBuffer;
  final StorageLocator owner;

  public ExternalDirsHandler(final StorageLocator owner, final aq<PageLoader> rootBuffer) {
    super();
    this.owner = owner;
    this.rootBuffer = rootBuffer;
  }

  @Override
  public final Object apply(final Object o) {
    File[] extRoots = (File[]) o;
    ah ext_path;

    // 先頭は外部ストレージ本体
    ext_path = ah.MODULE$;
    ext_path
      .b((Object[]) ext_path.b((Object[]) ext_path.b((Object[]) extRoots).b(1)).h((new MountedCheck(this))))
        .a((new ExternalRootAdder(this)));

    // 残りはその他のストレージ
    ext_path = ah.MODULE$;
    ext_path
      .b((Object[]) ext_path.b((Object[]) ext_path.b((Object[]) extRoots).c(1)).h((new MountedFilter(this))))
        .a((new DirectoryRootAdder(this)));

    return scala.e.x.a;
  }

}

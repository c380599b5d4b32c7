/*
 * Derives a loader's current path string from the result of e() on its external directories,
 * combined with StorageSources.videoDir. ContentsRepository maps the selected root through this
 * mapper.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.PageLoaders.PageLoader;

import scala.ag;
import scala.ah;
import scala.ap;

public final class ItemPathMapper extends scala.e.f implements ap {

  @Override
  public final Object apply(final Object o) {
    PageLoader src = (PageLoader) o;
    return (
      ag.e.MODULE$
        .a(
          ah.MODULE$
            .d(src.getExternalDirs().e()),
          StorageSources.MODULE$.videoDir
        )
    );
  }

}

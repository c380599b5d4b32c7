/*
 * Maps an external directory File to a DirProp whose path is built from the file and
 * StorageSources.videoDir. The entry is tagged with subDir, which ContentLister passes as the
 * locale. Unlike DirEntryMapper, this mapper adds no basePath.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.DirProps.DirProp;

import java.io.File;

import scala.ag;
import scala.ah;
import scala.ap;

public final class FileEntryMapper extends scala.e.f implements ap {
  private final String subDir;

  public FileEntryMapper(final String subDir) {
    super();
    this.subDir = subDir;
  }

  @Override
  public final Object apply(final Object o) {
    File file = (File) o;
    String path = (
      ag.e.MODULE$
        .a(
          ah.MODULE$
            .d(file),
          StorageSources.MODULE$.videoDir
        )
    );

    return new DirProp(path, this.subDir);
  }

}

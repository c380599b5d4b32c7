/*
 * Maps a directory of a storage root to a DirProp. The path is built from the directory and the
 * owner's basePath, followed by StorageSources.videoDir. Local directory roots use
 * createFollowingLinks; other roots use createWithoutLinks.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.DirProps.DirProp;

import java.io.File;

import scala.ag;
import scala.ah;
import scala.ap;

public final class DirEntryMapper extends scala.e.f implements ap {
  private final StorageLocator.StorageRoot root;
  private final String subDir;

  public DirEntryMapper(final StorageLocator.StorageRoot root, final String subDir) {
    super();
    this.root = root;
    this.subDir = subDir;
  }

  @Override
  public final Object apply(final Object o) {
    File dir = (File) o;
    StringBuilder str = new StringBuilder();
    String path = str
      .append(
        ag.e.MODULE$
          .a(
            ah.MODULE$
              .d(dir),
            this.root.owner().basePath
          )
      )
        .append(StorageSources.MODULE$.videoDir)
          .toString();

    DirProp result;
    // In StorageLocator only DirectoryRoot reports true here, so only its directories follow
    // links.
    if (this.root.isLocalDirectory()) {
      result = DirProp.createFollowingLinks(path, this.subDir);
    } else {
      result = DirProp.createWithoutLinks(path, this.subDir);
    }

    return result;
  }

}

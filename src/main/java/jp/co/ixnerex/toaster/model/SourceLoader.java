/*
 * Entry points for storage content. loadSources sets up DRM, lists the storage roots and wraps
 * them as sources. collectItems gathers the pages of the given sources into one DirPropList
 * through ForEachSource and ForEachItem.
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;

import jp.co.ixnerex.drm.android.os.DrmSetup;

import scala.collection.bk;

public final class SourceLoader {

  public static SourceLoader MODULE$ = null;

  static {
    new SourceLoader();
  }

  private SourceLoader() {
    MODULE$ = this;
  }

  public static DirProps.DirPropList collectItems(bk<Source> sources) {
    DirProps.DirPropList collector = new DirProps.DirPropList();
    sources.a(new ForEachSource(collector));
    return collector;
  }

  public static void initialize(Context ctx) {
    DrmSetup.init(ctx);
  }

  public static bk<Source> loadSources(Context ctx) {
    // DRM setup runs before any root is listed.
    DrmSetup.init(ctx);
    return StorageSources.findSources(new StorageLocator(ctx).listRoots(), ctx);
  }
}

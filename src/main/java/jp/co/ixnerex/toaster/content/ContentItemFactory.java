/*
 * Builds a ContentItem for one file. It opens the file's DRM content, wraps it in a ContentTitle,
 * and asks the DRM handle for rights using AppConfig's hide-DRM interval. It then attaches the
 * default download state.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;

import java.io.File;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.drm.android.rights.DrmFactory;
import jp.co.ixnerex.drm.android.rights.OpenerFactory;
import jp.co.ixnerex.toaster.download.xml.ProjectionMetadata;
import jp.co.ixnerex.toaster.model.AppConfig;

public final class ContentItemFactory {
  private final DrmFactory.Drm drmFactory;

  public final ContentItem createItem(File paramFile) {
    paramFile.getAbsolutePath();
    ContentInfo localDrmContent = OpenerFactory.create().open(paramFile);
    MediaFileFilter.ofFolder(paramFile).readDownload();
    ContentTitle localContentTitle = new ContentTitle(localDrmContent);
    // The rights computed for the opened content are passed through scala.ac.a before being stored
    // in the item.
    scala.ab localab = scala.ac.a(this.drmFactory.rightsFor(localDrmContent, AppConfig.getConfig().getHideDrmInterval()));
    ProjectionMetadata localProjectionMetadata = DefaultDownloadSource.defaultMetadata();
    ContentItem localContentItem = new ContentItem(paramFile, localContentTitle, localab, localProjectionMetadata);
    return localContentItem;
  }

  /**
   * Creates a new DRM handle from the context; ContentAdapter instead passes its shared handle to
   * the other constructor.
   */
  public ContentItemFactory(Context paramContext) {
    this(DrmFactory.create(paramContext));
  }

  public ContentItemFactory(DrmFactory.Drm paramDrm) {
    this.drmFactory = paramDrm;
  }
}

/*
 * Serializable holder for one content file's details; its package-private fields are filled by
 * code in the same package. describe takes the title from details.contentFile with the given
 * resources, and toString returns "" rather than null when displayName is unset.
 */
package jp.co.ixnerex.toaster.content;

import android.content.res.Resources;

import java.io.File;
import java.io.Serializable;

public final class ContentInfo implements Serializable {

  ContentItem details;
  File file;
  String title;
  String vendor;
  String displayName;
  String license;

  public final File getFile() {
    return file;
  }

  public final String getDisplayName() {
    return displayName;
  }

  public final String describe(Resources res) {
    return details.contentFile.getTitle(res);
  }

  @Override
  public final String toString() {
    return displayName == null ? "" : displayName;
  }
}

/*
 * DownloadItem backed by the key map that ContentUrlParser builds: getName and getUrl read the
 * Metadata and ContentUrl entries, passing defaults whose apply returns null, and setMetadata
 * writes cached-file side data from the optional PostPlayUrl and Metadata entries.
 */
package jp.co.ixnerex.toaster.download.xml;

import jp.co.ixnerex.toaster.content.CachedFile;
import jp.co.ixnerex.toaster.download.DownloadItem;

import scala.c_2;
import scala.collection.immutable.u;

public final class ContentUrlSource implements DownloadItem {
   private final u<c_2.f, String> values;

   public ContentUrlSource(u<c_2.f, String> values) {
      this.values = values;
   }

   @Override
   public final String getName() {
      return (String)this.values.a(ContentKeys.MODULE$.Metadata(), new NullMetadataDefault());
   }

   @Override
   public final String getUrl() {
      return (String)this.values.a(ContentKeys.MODULE$.ContentUrl(), new NullContentDefault());
   }

   @Override
   public final void setMetadata(CachedFile cachedFile) {
      // Deletion runs before the handlers below, so the files they write are not removed
      // afterward.
      cachedFile.deleteMetadataFiles();
      // PostPlayHandler writes the XML file and MetadataHandler the JSON file, each handed to g()
      // on its looked-up entry.
      this.values.e(ContentKeys.MODULE$.PostPlayUrl()).g(new PostPlayHandler(cachedFile));
      this.values.e(ContentKeys.MODULE$.Metadata()).g(new MetadataHandler(cachedFile));
   }
}

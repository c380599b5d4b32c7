/*
 * Callback for ContentUrlSource.setMetadata that receives the metadata string and writes it as
 * text into the cached file's JSON file through XmlStore.XmlWriter.writeText, returning that
 * call's result.
 */
package jp.co.ixnerex.toaster.download.xml;

import jp.co.ixnerex.toaster.content.CachedFile;

import scala.ap;

public final class MetadataHandler extends scala.e.f implements ap {
   private final CachedFile cachedFile;

   public MetadataHandler(CachedFile cachedFile) {
      this.cachedFile = cachedFile;
   }

   @Override
   public final Object apply(Object v1) {
      String metadata = (String)v1;
      return XmlStore.XmlWriter.writeText(this.cachedFile.getJsonFile(), metadata);
   }
}

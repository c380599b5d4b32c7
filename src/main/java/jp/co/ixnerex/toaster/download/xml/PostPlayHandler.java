/*
 * Callback for ContentUrlSource.setMetadata that takes the post-play URL, maps MetadataMap.Keys'
 * PostPlayUrl key (not the ContentKeys one) to it, wraps that with MetadataKeys.wrap, pairs it
 * with the cached file's name in a NamedContentProp and writes it to the XML file.
 */
package jp.co.ixnerex.toaster.download.xml;

import jp.co.ixnerex.toaster.content.CachedFile;

import scala.ag;
import scala.ah;
import scala.ap;
import scala.aw;
import scala.collection.immutable.u;
import scala.collection.immutable.v;

public final class PostPlayHandler extends scala.e.f implements ap {
   private final CachedFile cachedFile;

   public PostPlayHandler(CachedFile cachedFile) {
      this.cachedFile = cachedFile;
   }

   @Override
   public final Object apply(Object v1) {
      String url = (String)v1;
      String name = this.cachedFile.name;
      v mapCompanion = ah.MODULE$.a;
      aw[] entries = new aw[1];
      entries[0] = ag.d.a(ah.c(MetadataMap.Keys.MODULE$.PostPlayUrl()), url);
      MetadataMap content = MetadataKeys.wrap((u)mapCompanion.a(ah.a((Object[])entries)));
      NamedContentProp prop = new NamedContentProp(name, content);
      return XmlStore.XmlWriter.writeXml(this.cachedFile.getXmlFile(), prop);
   }
}

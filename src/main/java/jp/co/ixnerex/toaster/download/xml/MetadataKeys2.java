/*
 * Singleton holding eight key-name strings such as title, running_time and poster_url. Only
 * transformKey is package-private; the other seven are private and have no accessors, so code in
 * this package can reach only transformKey through MODULE$, which is set before any field is
 * assigned.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.c_2;

public final class MetadataKeys2 extends c_2 {
   public static MetadataKeys2 MODULE$ = null;
   private final String titleKey;
   private final String subtitleKey;
   private final String runningTimeKey;
   private final String releaseDateKey;
   private final String summaryKey;
   private final String thumbnailUriKey;
   private final String posterUrlKey;
   final String transformKey;

   static {
      new MetadataKeys2();
   }

   private MetadataKeys2() {
      super((byte)0);
      MODULE$ = this;
      this.titleKey = "title";
      this.subtitleKey = "subtitle";
      this.runningTimeKey = "running_time";
      this.releaseDateKey = "release_date";
      this.summaryKey = "summary";
      this.thumbnailUriKey = "thumbnail_uri";
      this.posterUrlKey = "poster_url";
      this.transformKey = "transform";
   }
}

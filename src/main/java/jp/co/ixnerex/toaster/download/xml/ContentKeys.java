/*
 * Singleton holding the four c_2.f keys made from content_url, media_url, post_play_url and
 * metadata, plus the path and scheme strings that ContentUrlParser compares against. The static
 * block creates the only instance, and the constructor stores it in MODULE$ before any field is
 * assigned.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ab;
import scala.c_2;

public final class ContentKeys extends c_2 {
   public static ContentKeys MODULE$ = null;
   private final c_2.f ContentUrl;
   private final c_2.f MediaUrl;
   private final c_2.f PostPlayUrl;
   private final c_2.f Metadata;
   /**
    * Package-private so ContentUrlParser can read it directly; it is compared with Uri.getPath()
    * by exact String equality.
    */
   final String datePath;
   final String castlePath;
   final String fancyName;
   final String plainName;

   static {
      new ContentKeys();
   }

   private ContentKeys() {
      super((byte)0);
      MODULE$ = this;
      this.ContentUrl = b("content_url");
      this.MediaUrl = b("media_url");
      this.PostPlayUrl = b("post_play_url");
      this.Metadata = b("metadata");
      this.datePath = "/2012/03/09/";
      this.castlePath = "/castle/";
      this.fancyName = "fancy";
      this.plainName = "plain";
   }

   public final c_2.f ContentUrl() {
      return this.ContentUrl;
   }

   public final c_2.f MediaUrl() {
      return this.MediaUrl;
   }

   public final c_2.f Metadata() {
      return this.Metadata;
   }

   public final c_2.f PostPlayUrl() {
      return this.PostPlayUrl;
   }

   /**
    * PairValueDecoder calls this with each query key and then applies PairValueDecodeFn to what
    * comes back from d().
    */
   public final ab<c_2.f> findByName(String name) {
      return b().d(new ContentKeyNameMatcher(name));
   }
}

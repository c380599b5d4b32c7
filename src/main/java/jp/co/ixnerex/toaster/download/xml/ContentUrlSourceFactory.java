/*
 * Singleton whose static create wraps a key-to-string map in a new ContentUrlSource; every
 * non-null DownloadItem from ContentUrlParser, including the plain branch through fromContentUrl,
 * is built here.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.c_2;
import scala.collection.immutable.u;

public final class ContentUrlSourceFactory {
   public static ContentUrlSourceFactory MODULE$ = null;

   static {
      new ContentUrlSourceFactory();
   }

   private ContentUrlSourceFactory() {
      MODULE$ = this;
   }

   public static ContentUrlSource create(u<c_2.f, String> values) {
      return new ContentUrlSource(values);
   }
}

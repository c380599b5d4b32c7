/*
 * Zero-argument function returning null; getUrl passes it as the ContentUrl default.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ap;

public final class NullContentDefault extends scala.e.a_2 implements ap {
   @Override
   public final Object apply() {
      return null;
   }
}

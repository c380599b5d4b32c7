/*
 * Zero-argument function returning null; getName passes it as the Metadata default.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ap;

public final class NullMetadataDefault extends scala.e.a_2 implements ap {
   @Override
   public final Object apply() {
      return null;
   }
}

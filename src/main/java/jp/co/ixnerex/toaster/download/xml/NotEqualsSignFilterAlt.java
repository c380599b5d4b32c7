/*
 * Same '=' test as NotEqualsSignFilter, used by KeyValueSplitterAlt.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ap;
import scala.e.y;

public final class NotEqualsSignFilterAlt extends scala.e.f<Object, Object> implements ap {
   @Override
   public final Object apply(Object v1) {
      return y.b(v1) != '=';
   }
}

/*
 * Predicate used by ProjectionType.hasProjection that returns Boolean.TRUE when a c_2.f value's
 * toString equals the stored name, with null equal only to null.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ap;
import scala.c_2;

public final class ProjectionNameMatcher extends scala.e.f implements ap {
   private final String name;

   public ProjectionNameMatcher(String name) {
      this.name = name;
   }

   @Override
   public final Object apply(Object v1) {
      String valueName = ((c_2.f)v1).toString();
      String expected = this.name;
      return Boolean.valueOf(valueName == null?expected == null:valueName.equals(expected));
   }
}

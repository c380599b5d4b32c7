/*
 * Predicate object that takes a c_2.f value and returns Boolean.TRUE when that value's toString
 * equals the name given at construction, with two nulls counting as equal; ContentKeys.findByName
 * builds one per lookup.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ap;
import scala.c_2;

public final class ContentKeyNameMatcher extends scala.e.f implements ap {
   private final String name;

   public ContentKeyNameMatcher(String name) {
      this.name = name;
   }

   @Override
   public final Object apply(Object v1) {
      String valueName = ((c_2.f)v1).toString();
      String expected = this.name;
      return Boolean.valueOf(valueName == null?expected == null:valueName.equals(expected));
   }
}

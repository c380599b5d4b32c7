/*
 * Tests whether a retrieved object is the very same instance as the stored fragment, using ==
 * rather than equals; canHandle relies on this.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.support.v4.a.i;

import scala.ap;
import scala.e.f;

public final class ItemMatcher extends f implements ap {
   private final i fragment;

   public ItemMatcher(i fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object apply(Object retrieved) {
      return this.fragment == retrieved;
   }
}

/*
 * Unboxes the index it receives but does not use it. It returns the pager adapter's current
 * primary item, cast to i through FragmentCaster.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import scala.ap;
import scala.e.f;
import scala.e.y;

public final class PrimaryItemSelector extends f implements ap {
   private final PageSelector selector;

   @Override
   public final Object apply(Object index) {
      y.e(index);
      return this.selector.activity.getDrawer().pagerAdapter.getCurrentPrimaryItem().a(new FragmentCaster());
   }

   public PrimaryItemSelector(PageSelector selector) {
      this.selector = selector;
   }
}

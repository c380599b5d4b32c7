/*
 * Resolves a section to the pager's current fragment. It looks up the section's index in the pager
 * adapter, applies PageChangeGuard with that section, then maps the result through
 * PrimaryItemSelector.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import jp.co.ixnerex.toolbox.adapter.Sections;

import scala.ap;
import scala.e.f;

public final class PageSelector extends f implements ap {
   final DrawerActivity activity;

   @Override
   public final Object apply(Object o) {
      Sections.Section section = (Sections.Section)o;
      return this.activity.getDrawer().pagerAdapter.optIndexOf(section).d(new PageChangeGuard(this, section)).b(new PrimaryItemSelector(this));
   }

   public PageSelector(DrawerActivity activity) {
      this.activity = activity;
   }
}

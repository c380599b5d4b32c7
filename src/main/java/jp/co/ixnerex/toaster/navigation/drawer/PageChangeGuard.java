/*
 * Takes a section's pager index and changes the drawer only when the pager shows a different page.
 * In that case it calls drawerLayout.b, schedules the drawer to close and selects the section's
 * entry, returning false if selectEntry fails. An index equal to the current item returns true and
 * changes nothing.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import jp.co.ixnerex.toolbox.adapter.Sections;

import scala.ap;
import scala.e.m;
import scala.e.y;

public final class PageChangeGuard extends m implements ap {
   private final PageSelector selector;
   private final Sections.Section section;

   @Override
   public final Object apply(Object v1) {
      return this.apply$mcZI$sp(y.e(v1));
   }

   @Override
   public final boolean apply$mcZI$sp(int index) {
      if(index != this.selector.activity.getDrawer().contentPager.getCurrentItem()) {
         this.selector.activity.getDrawer().drawerLayout.b();
         DrawerController controller = this.selector.activity.getDrawer();
         this.selector.activity.getDrawer();
         controller.scheduleDrawerClose();
         if(!this.selector.activity.getDrawer().selectEntry(this.section)) {
            return false;
         }
      }
      return true;
   }

   public PageChangeGuard(PageSelector selector, Sections.Section section) {
      this.selector = selector;
      this.section = section;
   }
}

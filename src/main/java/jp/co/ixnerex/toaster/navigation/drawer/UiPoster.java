/*
 * Runs when the storage receiver fires. It passes the activity's UI handler source to
 * DrawerTaskPoster, which posts the drawer's reload task on that handler.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import scala.ap;
import scala.e.d;
import scala.e.x;

public final class UiPoster extends d implements ap {
   final DrawerActivity activity;

   @Override
   public final Object apply() {
      this.apply$mcV$sp();
      return x.a;
   }

   @Override
   public final void apply$mcV$sp() {
      this.activity.getUiHandler().g(new DrawerTaskPoster(this));
   }

   public UiPoster(DrawerActivity activity) {
      this.activity = activity;
   }
}

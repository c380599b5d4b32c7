/*
 * Posts the drawer controller's reloadTask to the Handler it receives and returns Handler.post's
 * result; UiPoster applies it to the UI handler.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.os.Handler;

import scala.ap;
import scala.e.f;

public final class DrawerTaskPoster extends f implements ap {
   private final UiPoster poster;

   public DrawerTaskPoster(UiPoster poster) {
      this.poster = poster;
   }

   @Override
   public final Object apply(Object h) {
      return ((Handler)h).post(this.poster.activity.getDrawer().reloadTask);
   }
}

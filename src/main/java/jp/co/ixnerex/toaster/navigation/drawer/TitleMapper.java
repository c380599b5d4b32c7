/*
 * Takes a title string, passes it through ah.a, wraps the result in an and returns cn.c of it.
 * onCreate uses it before IconResolver.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import scala.ah;
import scala.ap;
import scala.collection.cn;
import scala.collection.immutable.an;
import scala.e.f;

public final class TitleMapper extends f implements ap {
   @Override
   public final Object apply(Object o) {
      String title = (String)o;
      String text = ah.a(title);
      return cn.c(new an(text));
   }
}

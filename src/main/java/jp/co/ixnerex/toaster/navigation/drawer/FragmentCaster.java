/*
 * Casts its input to i; any other type makes apply throw ClassCastException.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.support.v4.a.i;

import scala.ap;
import scala.e.f;

public final class FragmentCaster extends f implements ap {
   @Override
   public final i apply(Object input) {
      return (i)input;
   }
}

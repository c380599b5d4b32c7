/*
 * Predicate keeping items whose f() is false; a null item raises z, so NonNullFilter must run
 * first.
 */
package jp.co.ixnerex.toaster.video;

import scala.ap;
import scala.aw;
import scala.z;

public final class NotDisabledFilter extends scala.e.f
  implements ap
{
  public final Object apply(Object v1)
  {
    aw item = (aw)v1;if (item == null)
      throw new z(item);
    boolean bool = !item.f();

    return bool;
  }
}

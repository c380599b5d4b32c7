/*
 * Predicate passing non-null items; PreferenceGroupVisitor runs it before NotDisabledFilter, which
 * throws on null.
 */
package jp.co.ixnerex.toaster.video;

import scala.ap;
import scala.aw;

public final class NonNullFilter extends scala.e.f implements ap
{
  public final Object apply(Object v1)
  {
    aw item = (aw)v1;
    boolean bool = item != null;

    return bool;
  }
}

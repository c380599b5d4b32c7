/*
 * Predicate matching an orientation whose a() equals the stored int; restoreState uses it to find
 * the orientation saved in a Bundle.
 */
package jp.co.ixnerex.toaster.video;

import scala.ap;
import scala.c_2;

public final class OrientationMatcher extends scala.e.f implements ap
{
  private final int value;

  public OrientationMatcher(int value)
  {
    this.value = value;
  }

  public final Object apply(Object v1) {
    return ((c_2.f)v1).a() == this.value;
  }
}

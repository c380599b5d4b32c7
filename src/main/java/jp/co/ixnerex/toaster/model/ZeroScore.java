/*
 * Supplies 0.0 as the priority for portal page arrays that have no third item.
 */
package jp.co.ixnerex.toaster.model;

import scala.ap;

public final class ZeroScore extends scala.e.b implements ap {
  @Override
  public final Object apply() {
    return this.apply$mcF$sp();
  }

  @Override
  public final float apply$mcF$sp() {
    return 0.0F;
  }
}

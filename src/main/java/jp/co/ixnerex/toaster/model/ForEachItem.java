/*
 * Callback run for each page of one source, adding that page to the collector held by the
 * enclosing ForEachSource.
 */
package jp.co.ixnerex.toaster.model;

import scala.ap;

public final class ForEachItem extends scala.e.f implements ap {
  private final ForEachSource $outer;

  public ForEachItem(ForEachSource $outer) {

    this.$outer = $outer;

  }

  @Override
  public final Object apply(Object o) {
    DirProps.DirProp item = (DirProps.DirProp) o;
    this.$outer.collector$1.add(item);
    return scala.e.x.a;
  }

}

/*
 * Callback run for each source, walking its pages with a ForEachItem so they all land in the one
 * shared collector.
 */
package jp.co.ixnerex.toaster.model;

import scala.ap;

public final class ForEachSource extends scala.e.f implements ap {
  public final DirProps.DirPropList collector$1;

  public ForEachSource(DirProps.DirPropList collector$1) {

    this.collector$1 = collector$1;

  }

  @Override
  public final Object apply(Object o) {
    Source s = (Source) o;
    // For a LazySource this is the call that loads the pages on first access.
    s.getPages().a(new ForEachItem(this));
    return scala.e.x.a;
  }

}

/*
 * No-argument function that keeps a source and a key and, on each apply, calls
 * TabRegistry.createTab with them, so the tab is built and registered only when invoked.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.model.Source;

import scala.ap;
import scala.aw;

public final class CreateTabThunk extends scala.e.a_2 implements ap {
  private final Source item;
  private final aw key;

  public CreateTabThunk(Source itemp, aw keyp) {
    super();
    item = itemp;
    key = keyp;
  }

  @Override
  public final Object apply() {
    return TabRegistry.createTab(item, key);
  }
}

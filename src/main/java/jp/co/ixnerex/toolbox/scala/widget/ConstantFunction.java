/*
 * Returns the item given at construction, whatever it is applied to; MatchFunction builds one
 * around the item being matched.
 */
package jp.co.ixnerex.toolbox.scala.widget;

import scala.ap;
import scala.e.f;

public final class ConstantFunction extends f implements ap {
  private final Object item;

  public ConstantFunction(Object item) {
    super();
    this.item = item;
  }

  @Override
  public final Object apply(Object _v1) {
    return item;
  }
}

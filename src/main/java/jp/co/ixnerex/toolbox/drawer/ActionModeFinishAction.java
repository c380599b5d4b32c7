/*
 * Wraps the call c() on a given actionMode in a Scala one-argument function object whose result is
 * always BoxedUnit.UNIT.
 */
package jp.co.ixnerex.toolbox.drawer;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class ActionModeFinishAction extends AbstractFunction1<android.support.v7.view.b, Object> implements Serializable {
  @Override
  public final Object apply(android.support.v7.view.b actionMode) {
    actionMode.c();
    return BoxedUnit.UNIT;
  }
}

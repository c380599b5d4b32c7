/*
 * Stateless one-argument function that calls syncState on the given ActionBarDrawerToggle and
 * returns BoxedUnit.UNIT.
 */
package jp.co.ixnerex.toolbox.drawer;

import android.support.v4.app.ActionBarDrawerToggle;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class SyncStateAction extends AbstractFunction1<ActionBarDrawerToggle, Object> implements Serializable {
  @Override
  public final Object apply(ActionBarDrawerToggle toggle) {
    toggle.syncState();
    return BoxedUnit.UNIT;
  }
}

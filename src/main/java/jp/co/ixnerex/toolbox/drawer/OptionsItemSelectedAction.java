/*
 * Holds a MenuItem and, when applied to an ActionBarDrawerToggle, returns that toggle's
 * onOptionsItemSelected result boxed as Object; true means the toggle handled the item.
 */
package jp.co.ixnerex.toolbox.drawer;

import android.support.v4.app.ActionBarDrawerToggle;
import android.view.MenuItem;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class OptionsItemSelectedAction extends AbstractFunction1<ActionBarDrawerToggle, Object> implements Serializable {
  private final MenuItem item;

  public OptionsItemSelectedAction(MenuItem item) {
    super();
    this.item = item;
  }

  @Override
  public final Object apply(ActionBarDrawerToggle toggle) {
    return toggle.onOptionsItemSelected(this.item);
  }
}

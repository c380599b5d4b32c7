/*
 * Holds a clicked MenuItem and passes a CheckItemAction for it to the scala.ab it is applied to.
 * SortMenu.optionFromMenuItem taps the looked-up option with it.
 */
package jp.co.ixnerex.toaster.content;

import android.view.MenuItem;

import scala.ap;

public final class MenuItemSelector extends scala.e.f implements ap {

  /** メニュー項目。 */
  public final MenuItem item;

  public MenuItemSelector(MenuItem item) {
    this.item = item;
  }

  @Override
  public final Object apply(Object v1) {
    ((scala.ab) v1).g(new CheckItemAction(this));
    return scala.e.x.a;
  }
}

/*
 * Sets a menu item's enabled and visible state to one flag and returns the item from the chained
 * setters; VideoMenuUtil applies it.
 */
package jp.co.ixnerex.toaster.video;

import android.view.MenuItem;

import scala.ap;

public final class MenuItemVisibility extends scala.e.f implements ap
{
  private final boolean visible;

  public MenuItemVisibility(boolean visible)
  {
    this.visible = visible;
  }

  public final Object apply(Object v1) {
    return ((MenuItem)v1).setEnabled(this.visible).setVisible(this.visible);
  }
}

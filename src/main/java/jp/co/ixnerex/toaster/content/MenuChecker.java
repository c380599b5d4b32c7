/*
 * Updates the check state of the menu item for one sort option. It finds the item in the held Menu
 * by the option's menuId, passes the lookup through scala.ac.a, and hands it a MenuItemCheck that
 * compares that option with the stored one.
 */
package jp.co.ixnerex.toaster.content;

import android.view.Menu;

import scala.ap;

public final class MenuChecker extends scala.e.f implements ap {

  /** チェック対象のメニュー。 */
  private final Menu menu;

  /** 選択対象のソートオプション。 */
  public final SortOrder.SortOption option;

  public MenuChecker(Menu menu, SortOrder.SortOption option) {
    this.menu = menu;
    this.option = option;
  }

  @Override
  public final Object apply(Object v1) {
    SortOrder.SortOption target = (SortOrder.SortOption) v1;
    // Menu.findItem returns null when no item has the id.
    scala.ac.a(menu.findItem(target.menuId()))
      .g(new MenuItemCheck(this, target));

    return scala.e.x.a;
  }
}

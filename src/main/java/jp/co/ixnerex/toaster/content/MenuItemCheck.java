/*
 * Sets a MenuItem checked when its option equals the option stored in the MenuChecker that created
 * it, and unchecked otherwise.
 */
package jp.co.ixnerex.toaster.content;

import android.view.MenuItem;

import scala.ap;

public final class MenuItemCheck extends scala.e.f implements ap {

  /** ソート順オプション。 */
  private final SortOrder.SortOption option;

  /** メニューチェッカ。 */
  private final MenuChecker checker;

  public MenuItemCheck(MenuChecker checker, SortOrder.SortOption option) {
    this.checker = checker;
    this.option = option;
  }

  @Override
  public final Object apply(Object v1) {
    MenuItem item = (MenuItem) v1;
    // The null test avoids calling equals on null, and two null options count as equal.
    return item.setChecked(option == null ? checker.option == null : option.equals(checker.option));
  }
}

/*
 * Creates the date, title and size sort options once, in the static initializer, and maps a menu
 * click to an option. Constructing each option calls ValueSupport.register. optionFromMenuItem
 * looks up the option whose menuId equals the item's id and taps the result with a
 * MenuItemSelector, which checks the clicked item.
 */
package jp.co.ixnerex.toaster.content;

import android.view.MenuItem;

import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;

public final class SortMenu {
  public static SortMenu MODULE$ = null;

  /** 日付順のソートオプション。 */
  final SortOrder.SortOption byDate;

  /** タイトル順のソートオプション。 */
  private final SortOrder.SortOption byTitle;

  /** サイズ順のソートオプション。 */
  private final SortOrder.SortOption bySize;

  static {
    new SortMenu();
  }

  private SortMenu() {
    MODULE$ = this;
    byDate = new DateSortOption();
    byTitle = new TitleSortOption();
    bySize = new SizeSortOption();
  }

  /**
   * メニュー項目のIDに対応するソートオプションを返す。
   * 見つかった場合はメニュー項目をチェック状態にする。
   * IDが一致しない場合はNoneを返す。
   * @param item メニュー項目。
   */
  public static scala.ab<SortOrder.SortOption> optionFromMenuItem(MenuItem item) {
    // The lookup covers all registered options, not just these three fields.
    return ObjectTaps.tap(SortOrder.SortOptionRegistry.MenuIdLookup.lookupByMenuId(item.getItemId()), 
        new MenuItemSelector(item));
  }
}

/*
 * Marks the MenuItem held by a MenuItemSelector as checked. MenuItemSelector creates it and passes
 * it to the value it receives, through g.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

public final class CheckItemAction extends scala.e.f implements ap {

  /** メニュー項目チェッカ。 */
  private final MenuItemSelector selector;

  public CheckItemAction(MenuItemSelector selector) {
    this.selector = selector;
  }

  @Override
  public final Object apply(Object v1) {
    return selector.item.setChecked(true);
  }
}

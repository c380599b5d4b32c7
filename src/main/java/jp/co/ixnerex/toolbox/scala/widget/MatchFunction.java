/*
 * Applied to one item, gets its text from the ItemFilter, then combines ContainsPredicate on that
 * text with a ConstantFunction holding the item; doFilter builds one per call with the lowercased
 * query.
 */
package jp.co.ixnerex.toolbox.scala.widget;

import scala.ac;
import scala.ap;
import scala.e.f;

public final class MatchFunction extends f implements ap {
  private final ItemFilter itemFilter;
  /**
   * Public so ContainsPredicate can read it; it must already be lowercased, since the comparison
   * lowercases only the item text.
   */
  public final String query;

  public MatchFunction(ItemFilter itemFilter, String query) {
    super();
    this.itemFilter = itemFilter;
    this.query = query;
  }

  @Override
  public final Object apply(Object _v1) {
    ac ops1 = ac.MODULE$;
    ac ops2 = ac.MODULE$;
    return ac.a(ac.a(itemFilter.itemText(_v1)).d(new ContainsPredicate(this)).a(new ConstantFunction(_v1)));
  }
}

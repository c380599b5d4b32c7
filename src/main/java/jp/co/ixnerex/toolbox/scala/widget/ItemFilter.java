/*
 * Contract that AdapterMixinFilter implements: the wrapped Filter, a list filter for a query, and
 * the text each item is matched on.
 */
package jp.co.ixnerex.toolbox.scala.widget;

import android.widget.Filter;

import java.util.List;

public interface ItemFilter<A> {

  public Filter arrayFilter();

  public List<A> doFilter(final CharSequence constraint, List<A> items);

  public String itemText(A item);
}

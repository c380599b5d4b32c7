/*
 * Filter that narrows a list by case-insensitive substring matching on each item's text.
 * performFilteringTb runs the wrapped Filter with a null constraint and, for a non-empty query,
 * passes its values to doFilter. doFilter lowercases the query and maps the items through
 * MatchFunction, which tests the text from the mixin's itemTextForFiltering with
 * ContainsPredicate. publishResultsTb hands the results back to the wrapped Filter.
 */
package jp.co.ixnerex.toolbox.scala.widget;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.List;

import jp.co.ixnerex.toolbox.widget.ToolboxFilter;
import scala.collection.a.a_2$a;
import scala.collection.a.e;
import scala.collection.ba;
import scala.collection.c.o;
import scala.collection.c.p;
import scala.collection.ck;

public final class AdapterMixinFilter extends ToolboxFilter implements ItemFilter {
  private final ArrayAdapterFilter.AdapterMixin mixin;
  private final Filter filter;

  public AdapterMixinFilter(ArrayAdapterFilter.AdapterMixin mixin, Filter filter) {
    super();
    // Throwing null raises a NullPointerException, so a null mixin is rejected at construction.
    if (mixin == null) {
      throw null;
    }
    this.mixin = mixin;
    this.filter = filter;
  }

  @Override
  public final Filter arrayFilter() {
    return filter;
  }

  @Override
  public final List doFilter(CharSequence value, List view) {
    // Lowercased with the default locale, as ContainsPredicate does with item text, so matching
    // ignores case; a null value would throw here.
    String query = value.toString().toLowerCase();
    ba collections = ba.MODULE$;
    ck items = (ck) scala.collection.a.c.a(view).a();
    o matches = (o) items.c(new MatchFunction(this, query), p.MODULE$.a());
    ba collections1 = ba.MODULE$;
    return (List) new scala.collection.a.d.a_2<>(e.MODULE$, new a_2$a(matches)).a();
  }

  @Override
  public final String itemText(Object value) {
    return mixin.itemTextForFiltering(value);
  }

  @Override
  public final ToolboxFilter.Results performFilteringTb(CharSequence charSequence) {
    Filter filterB = arrayFilter();
    // The wrapped Filter always gets a null constraint; any narrowing by the query happens in
    // doFilter below.
    ToolboxFilter.Results res = performFiltering(filterB, null);
    // TextUtils.isEmpty is true for null or empty, so then the wrapped filter's results are
    // returned as they are.
    if (TextUtils.isEmpty(charSequence)) {
      return res;
    } else {
      List matches = doFilter(charSequence, (List) res.getValues((Object[]) new List[0]));
      // The count is the size of the matched list, e.g. 2 matches out of 5 items gives a count of
      // 2.
      return new ToolboxFilter.Results(matches, matches.size());
    }
  }

  @Override
  public final void publishResultsTb(CharSequence values, ToolboxFilter.Results results) {
    publishResults(arrayFilter(), values, results);
  }
}

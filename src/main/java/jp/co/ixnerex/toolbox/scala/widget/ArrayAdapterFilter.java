/*
 * Holds the AdapterMixin interface that an adapter implements to supply the text each item is
 * filtered on, to get and set its stored Filter, and to reach the superclass getFilter.
 */
package jp.co.ixnerex.toolbox.scala.widget;

import android.widget.Filter;

public final class ArrayAdapterFilter {
  public static interface AdapterMixin<A> {
    /**
     * AdapterMixinFilter.itemText delegates here; ContainsPredicate lowercases the result before
     * matching.
     */
    public String itemTextForFiltering(A item);

    public Filter jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$mFilter();

    public void jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$mFilter_$eq(Filter filter);

    public Filter jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$super$getFilter();
  }
}

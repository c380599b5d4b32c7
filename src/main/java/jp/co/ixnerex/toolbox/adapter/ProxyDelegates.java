/*
 * Forwards each pager callback of a proxy adapter to the inner adapter returned by internal().
 * That object must also be a PagerAdapter, or every call here throws ClassCastException.
 * instantiateItem and destroyItem replace the pager position with an item id, so the inner adapter
 * keys its items by id, not by position. The other calls pass their arguments straight through.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class ProxyDelegates {

	public static void startUpdate(final PagerAdapters.ProxyAdapter<?> me, ViewGroup container) {
		((PagerAdapter) me.internal()).startUpdate(container);
	}

	/**
	 * The position is mapped through getItemId and narrowed to int. For example, if position 2
	 * carries id 5, the inner adapter instantiates item 5.
	 */
	public static Object instantiateItem(final PagerAdapters.ProxyAdapter<?> me, ViewGroup container, int position) {
		final long id = me.getItemId(position);
		return ((PagerAdapter) me.internal()).instantiateItem(container, (int) id);
	}

	/**
	 * Destroy passes the id recorded for the item just removed at this position, the same kind of
	 * key that instantiateItem passed.
	 */
	public static void destroyItem(final PagerAdapters.ProxyAdapter<?> me, ViewGroup container, int position, Object object) {
		// The id comes from the record of the item just removed at this position, because
		// getItemId may already see the updated list.
		final int id = me.justRemovedItemId(position);
		((PagerAdapter) me.internal()).destroyItem(container, id, object);
	}

	public static void setPrimaryItem(final PagerAdapters.ProxyAdapter<?> me, ViewGroup container, int position, Object object) {
		// The proxy's own inherited setPrimaryItem runs first, then the inner adapter gets the
		// same raw position.
		me.jp$co$ixnerex$toolbox$scala$app$MutableFragmentAdapter$ProxyPagerAdapter$$super$setPrimaryItem(container, position, object);
		((PagerAdapter) me.internal()).setPrimaryItem(container, position, object);
	}

	public static void finishUpdate(final PagerAdapters.ProxyAdapter<?> me, ViewGroup container) {
		((PagerAdapter) me.internal()).finishUpdate(container);
	}

	public static boolean isViewFromObject(final PagerAdapters.ProxyAdapter<?> me, View view, Object object) {
		return ((PagerAdapter) me.internal()).isViewFromObject(view, object);
	}

	public static Parcelable saveState(final PagerAdapters.ProxyAdapter<?> me) {
		return ((PagerAdapter) me.internal()).saveState();
	}

	public static void restoreState(final PagerAdapters.ProxyAdapter<?> me, Parcelable state, ClassLoader loader) {
		((PagerAdapter) me.internal()).restoreState(state, loader);
	}

}

/*
 * Builds a SectionPagerAdapter for a sectioned proxy.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.support.v4.a.s;

public abstract class SectionAdapterFactory {

	public static s create(final PagerAdapters.SectionedProxy<?> proxy) {
		return new SectionPagerAdapter(proxy);
	}
	
}

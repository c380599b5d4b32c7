/*
 * Pager adapter whose pages come from the shared Sections.Registry. It looks them up by the
 * section name copied from the proxy at construction. getCount and getItem both query the registry
 * on every call, so registry changes show up without rebuilding the adapter.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.support.v4.a.s;

import jp.co.ixnerex.toolbox.log.Logger;

import scala.ab;
import scala.ah;
import scala.au;
import scala.collection.c.bj;
import scala.collection.immutable.an;
import scala.e.y;

public final class SectionPagerAdapter extends s implements PagerAdapters.SectionSource {

	private final au sectionName;

	public SectionPagerAdapter(final PagerAdapters.SectionedProxy<?> proxy) {
		super(proxy.fragmentManager());
		// The name is read once, so later changes to the proxy's sectionName() are not seen here.
		this.sectionName = proxy.sectionName();
	}

	@Override
	public int getCount() {
		final ab<?> group = Sections.Registry.MODULE$.groupFor(sectionName());
		// NextIndex yields count()+1 for a section sequence and ZeroCount yields 0. y.e unboxes
		// the final value to the int count.
		return y.e(group.a(new NextIndex()).a(new ZeroCount()));
	}

	@Override
	public android.support.v4.a.i getItem(int position) {
		final ab<Sections.Section> creator = Sections.Registry.MODULE$.sectionAt(position, sectionName());
		final Logger logger = Logger.of("InternalPagerAdapter", this);
		logger.info(new an(ah.a("getItem: id=%d, creator=%s")).format(ah.a((Object) new Object[]{Integer.valueOf(position), creator})));
		logger.debug(new bj().f("Registry=").f(Sections.Registry.MODULE$).toString());
		// A new page object comes from creator.e().apply() on each call. Nothing is cached here.
		return creator.e().apply();
	}

	@Override
	public au sectionName() {
		return sectionName;
	}

}

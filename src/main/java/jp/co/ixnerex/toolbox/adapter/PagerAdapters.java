package jp.co.ixnerex.toolbox.adapter;

import android.view.ViewGroup;

import scala.ab;
import scala.au;

public final class PagerAdapters {

	/**
	 * Item list that can change. justRemovedItemId gives the id that destroyItem passes on for a
	 * position just removed.
	 */
	public interface MutableItems<A extends Sections.Section> extends ImmutableFragmentAdapter.AdapterBase<A> {
		int justRemovedItemId(int pos);
		int addItem(A section);
		ab<Object> removeAt(int pos);
	}

	public interface SectionSource {
		au sectionName();
	}

	/**
	 * Pager adapter whose page calls go to internal(), with positions turned into item ids (see
	 * ProxyDelegates).
	 */
	public interface ProxyAdapter<A extends Sections.Section> extends MutableItems<A> {
		// Super accessor generated for the Scala trait.
		void jp$co$ixnerex$toolbox$scala$app$MutableFragmentAdapter$ProxyPagerAdapter$$super$setPrimaryItem(ViewGroup container, int position, Object object);
		SectionSource internal();
		android.support.v4.a.n fragmentManager();
		au sectionName();
	}

	public interface SectionedProxy<A extends Sections.Section> extends ProxyAdapter<A> {
	}

}

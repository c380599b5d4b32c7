/*
 * Pager adapter whose pages are the drawer's sections. Its adapter methods forward to the static
 * helpers AdapterUtil, TinyFragmentAdapterOps and ProxyDelegates, passing this adapter. The class
 * itself holds the state those helpers read and write: the previous and current section lists, the
 * current primary item and a lazily built internal adapter. Fragments come from the host's
 * fragment manager. Page titles come from the controller's drawer elements, so controller.entries
 * must share ids with the sections for titles to resolve.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.os.Parcelable;
import android.support.v4.a.i;
import android.support.v4.a.j;
import android.support.v4.a.s;
import android.support.v4.view.p;
import android.support.v4.view.v;
import android.view.View;
import android.view.ViewGroup;

import jp.co.ixnerex.toolbox.adapter.AdapterUtil;
import jp.co.ixnerex.toolbox.adapter.PagerAdapters;
import jp.co.ixnerex.toolbox.adapter.PagerAdapters.SectionedProxy;
import jp.co.ixnerex.toolbox.adapter.ProxyDelegates;
import jp.co.ixnerex.toolbox.adapter.SectionAdapterFactory;
import jp.co.ixnerex.toolbox.adapter.Sections;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;
import jp.co.ixnerex.toolbox.adapter.TinyFragmentAdapter;
import jp.co.ixnerex.toolbox.adapter.TinyFragmentAdapterOps;

import scala.ah;
import scala.au;
import scala.collection.ab;

public final
class EntryPagerAdapter extends p implements SectionedProxy<Section>, TinyFragmentAdapter<Section> {
	/**
	 * Section name returned by sectionName, fixed at construction to the AutoSection name.
	 */
	private final
	au section;

	private final
	DrawerController controller;

	public
	EntryPagerAdapter(DrawerController controller) {
		this.controller = controller;
		// Resets the primary item and the entry lists through the helpers before any pager call
		// can read them.
		AdapterUtil.clearPrimary(this);
		TinyFragmentAdapterOps.clearEntries(this);
		section = Sections.AutoSection.MODULE$.name;
	}

	/**
	 * Set only after internalAdapter is assigned under the lock, so internal() can skip the lock
	 * once it reads true.
	 */
	private volatile boolean internalReady;
	private s internalAdapter;

	@Override
	public PagerAdapters.SectionSource internal() {
		// Returns the lazily built adapter cast to SectionSource; the factory's result must
		// implement that interface or this cast fails.
		return (PagerAdapters.SectionSource) (internalReady ? internalAdapter : ensureInternalAdapter());
	}

	@Override
	public android.support.v4.a.n fragmentManager() {
		// The host is cast to j, and the result of b() is fetched on each call rather than cached.
		return ((j) controller.host).b();
	}

	/**
	 * Section list before the last change, kept for TinyFragmentAdapterOps through the long-named
	 * accessors below.
	 */
	private
	ab<Section> previousEntries;

	@Override
	public ab<Section> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore() {
		return previousEntries;
	}

	@Override
	public void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(ab<Section> ab) {
		previousEntries = ab;
	}

	/**
	 * Current section list. entries() and getPageTitle read it, and swapEntries hands new lists to
	 * TinyFragmentAdapterOps.replaceEntries.
	 */
	private
	ab<Section> currentEntries;

	@Override
	public void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(ab<Section> ab) {
		currentEntries = ab;
	}

	@Override
	public ab<Section> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries() {
		return currentEntries;
	}

	private
	s ensureInternalAdapter() {
		synchronized (this) {
			if (!internalReady) {
				// Built with this adapter as argument, so the factory can call back into it; the
				// flag check under the lock keeps creation to one run even with concurrent
				// callers.
				internalAdapter = SectionAdapterFactory.create(EntryPagerAdapter.this);
				internalReady = true;
			}
		}
		return internalAdapter;
	}

	/**
	 * Page fragment for a position, as AdapterUtil.itemAt resolves it from this adapter's state.
	 */
	public i getItem(int position) {
		return AdapterUtil.itemAt(EntryPagerAdapter.this, position);
	}

	@Override
	public int getCount() {
		return AdapterUtil.count(EntryPagerAdapter.this);
	}

	@Override
	public au sectionName() {
		return section;
	}

	/**
	 * Current primary page item, read by getCurrentPrimaryItem and written by the helpers through
	 * the setter below.
	 */
	private
	scala.ab<i> primaryItem;

	@Override
	public scala.ab<i> getCurrentPrimaryItem() {
		return jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem();
	}

	@Override
	public scala.ab<i> jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem() {
		return primaryItem;
	}

	@Override
	public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(scala.ab<i> primaryItem) {
		this.primaryItem = primaryItem;
	}

	/**
	 * Reaches the base adapter's setPrimaryItem directly, not the override below that hands off to
	 * ProxyDelegates.
	 */
	@Override
	public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(ViewGroup container,
			int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public void jp$co$ixnerex$toolbox$scala$app$MutableFragmentAdapter$ProxyPagerAdapter$$super$setPrimaryItem(ViewGroup container,
			int position, Object object) {
		// Unlike the base-class hook above, this proxy-layer hook routes to
		// AdapterUtil.setPrimaryItem.
		AdapterUtil.setPrimaryItem(EntryPagerAdapter.this, container, position, object);
	}

	@Override
	public int addItem(Section entry) {
		return TinyFragmentAdapterOps.appendItem(EntryPagerAdapter.this, entry);
	}

	public scala.ab<Object> removeItem(Section entry) {
		return TinyFragmentAdapterOps.removeItem(EntryPagerAdapter.this, entry);
	}

	@Override
	public ab<Section> swapEntries(ab<Section> entries) {
		return TinyFragmentAdapterOps.replaceEntries(EntryPagerAdapter.this, entries);
	}

	@Override
	public
	int justRemovedItemId(int position) {
		return TinyFragmentAdapterOps.indexBefore(EntryPagerAdapter.this, position);
	}

	@Override
	public
	scala.ab<Object> removeAt(int position) {
		return TinyFragmentAdapterOps.removeEntryAt(EntryPagerAdapter.this, position);
	}

	@Override
	public ab<Section> entries() {
		return jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The section at the position supplies an int id. EntryTitleMatcher then matches
		// controller.entries against that id and yields a matching element's title, so titles
		// depend on the drawer list and the pager sections sharing ids.
		int id = ((Section) entries().i(position)).id();
		return (CharSequence) controller.entries.a(new EntryTitleMatcher(this, id)).a(ah.MODULE$.d);
	}

	@Override
	public <B> boolean setCurrentEntry(v container, B entry) {
		// Selection goes through AdapterUtil with the pager as container;
		// DrawerController.selectEntry returns this boolean.
		return AdapterUtil.selectEntry(EntryPagerAdapter.this, container, entry);
	}

	@Override
	public <B> scala.ab<Object> optIndexOf(B entry) {
		return AdapterUtil.indexOfEntry(EntryPagerAdapter.this, entry);
	}

	@Override
	public int getItemPosition(Object object) {
		return AdapterUtil.positionOf(EntryPagerAdapter.this, object);
	}

	@Override
	public long getItemId(int position) {
		return AdapterUtil.itemId(EntryPagerAdapter.this, position);
	}

	/**
	 * Saving and restoring pager state are left to ProxyDelegates, with this adapter passed as
	 * argument.
	 */
	@Override
	public Parcelable saveState() {
		return ProxyDelegates.saveState(EntryPagerAdapter.this);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		ProxyDelegates.restoreState(EntryPagerAdapter.this, state, loader);
	}

	@Override
	public void startUpdate(ViewGroup container) {
		ProxyDelegates.startUpdate(EntryPagerAdapter.this, container);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return ProxyDelegates.instantiateItem(EntryPagerAdapter.this, container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ProxyDelegates.destroyItem(EntryPagerAdapter.this, container, position, object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Routes to ProxyDelegates, not to the base class; the base class is reached only through
		// the hook that calls super.setPrimaryItem.
		ProxyDelegates.setPrimaryItem(EntryPagerAdapter.this, container, position, object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		ProxyDelegates.finishUpdate(EntryPagerAdapter.this, container);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ProxyDelegates.isViewFromObject(EntryPagerAdapter.this, view, object);
	}
}

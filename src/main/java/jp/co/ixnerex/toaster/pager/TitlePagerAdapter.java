/*
 * Pager adapter for a PageOperator's sections. Entry bookkeeping goes to TinyFragmentAdapterOps,
 * paging callbacks go to ProxyDelegates, and counts and lookups go to AdapterUtil; each helper
 * receives this adapter and works on its fields through the long-named accessors. Titles arrive
 * through onReceivedTitle and are kept in an immutable map that is replaced on every update, and
 * getPageTitle reads them back. The state from SectionAdapterFactory is built lazily on the first
 * internal() call. Fragments come from the owner's host, which must be an android.support.v4.a.i.
 */
package jp.co.ixnerex.toaster.pager;

import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.a.s;
import android.support.v4.view.p;
import android.support.v4.view.v;
import android.view.View;
import android.view.ViewGroup;

import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.adapter.AdapterUtil;
import jp.co.ixnerex.toolbox.adapter.PagerAdapters;
import jp.co.ixnerex.toolbox.adapter.ProxyDelegates;
import jp.co.ixnerex.toolbox.adapter.SectionAdapterFactory;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;
import jp.co.ixnerex.toolbox.adapter.TinyFragmentAdapter;
import jp.co.ixnerex.toolbox.adapter.TinyFragmentAdapterOps;
import jp.co.ixnerex.toolbox.bundle.MainUiHandlerInstaller;
import jp.co.ixnerex.toolbox.bundle.UiHandlers;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;

import scala.ab;
import scala.ah;
import scala.au;
import scala.collection.c.bj;
import scala.collection.immutable.u;
import scala.collection.immutable.x;

/**
 * TitleReceiver からタイトルを受け取る PagerAdapter。<br/>
 */
public final class TitlePagerAdapter extends p implements TitleReceiver.PagerAdapterMixin<Section>,
        PagerAdapters.SectionedProxy<Section>, TinyFragmentAdapter<Section>, UiHandlers.MutableUiHandlerOwner {

    /**
     * Taken from WebMasterCompanion.MODULE$ at the end of construction and returned unchanged by
     * sectionName().
     */
    private final au sectionName;
    private final PageOperator owner;
    /**
     * internalState is written only inside initInternal's lock; internalReady is volatile, so a
     * thread that reads true in internal() also sees the state written before the flag was set.
     */
    private s internalState;
    private volatile boolean internalReady;
    private ab<android.support.v4.a.i> currentPrimary;
    private ab<Handler> uiHandler;
    /**
     * The map is replaced, not mutated: onReceivedTitle stores the result of calling a on the old
     * map.
     */
    private u<Object, String> titlesById;
    /**
     * Set in the constructor to a Runnable wrapping NotifyChangedFunction;
     * notifyDataSetChangedRunner() returns it.
     */
    private Runnable notifyRunner;

    public TitlePagerAdapter(PageOperator owner) {
        if (owner == null) {
            throw new NullPointerException();
        }
        this.owner = owner;
        // Each helper call here receives this adapter while sectionName is still null, because
        // that final field is assigned last; the title map starts from ah.MODULE$.a.a(x.MODULE$).
        AdapterUtil.clearPrimary(this);
        TinyFragmentAdapterOps.clearEntries(this);
        jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$mId2title_$eq((u) ah.MODULE$.a.a(x.MODULE$));
        jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$_setter_$notifyDataSetChangedRunner_$eq(
                RunnableConverter.toRunnable(new NotifyChangedFunction(this)));
        MainUiHandlerInstaller.installMainHandler(this);
        sectionName = WebMasterCompanion.MODULE$.sectionName;
    }

    /**
     * Rechecks the flag under the lock so create runs at most once, even when two threads
     * miss the fast path in internal().
     */
    private s initInternal() {
        synchronized (this) {
            if (!internalReady) {
                internalState = SectionAdapterFactory.create(this);
                internalReady = true;
            }
            scala.e.x unit = scala.e.x.a;
        }
        return internalState;
    }

    @Override
    public final au sectionName() {
        return sectionName;
    }

    @Override
    public final android.support.v4.a.n fragmentManager() {
        // The host's o() serves as the fragment manager, so the owner's host must be an
        // android.support.v4.a.i or this throws ClassCastException.
        return ((android.support.v4.a.i) owner.host).o();
    }

    /**
     * Not an override; AdapterUtil.itemAt resolves the fragment by position.
     */
    public final android.support.v4.a.i getItem(int pageId) {
        return AdapterUtil.itemAt(this, pageId);
    }

    @Override
    public final PagerAdapters.SectionSource internal() {
        // The fast path reads the volatile flag without locking, and only callers that see false
        // fall into initInternal. The result is cast to PagerAdapters.SectionSource, so
        // SectionAdapterFactory.create must return one.
        return (PagerAdapters.SectionSource) (internalReady ? internalState : initInternal());
    }

    /**
     * This callback and the ones down to restoreState forward to ProxyDelegates, passing this
     * adapter as the first argument.
     */
    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object fragment) {
        ProxyDelegates.setPrimaryItem(this, container, position, fragment);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        ProxyDelegates.startUpdate(this, container);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return ProxyDelegates.instantiateItem(this, container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object fragment) {
        ProxyDelegates.destroyItem(this, container, position, fragment);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        ProxyDelegates.finishUpdate(this, container);
    }

    @Override
    public final Parcelable saveState() {
        return ProxyDelegates.saveState(this);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ProxyDelegates.isViewFromObject(this, view, object);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        ProxyDelegates.restoreState(this, state, loader);
    }

    @Override
    public final ab<android.support.v4.a.i> getCurrentPrimaryItem() {
        // Returns the same field that the long-named accessor exposes; there is no separate copy.
        return jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem();
    }

    @Override
    public final long getItemId(int position) {
        return AdapterUtil.itemId(this, position);
    }

    @Override
    public final int getCount() {
        return AdapterUtil.count(this);
    }

    @Override
    public final <B> boolean setCurrentEntry(v page, B entry) {
        // The boolean is whatever AdapterUtil.selectEntry reports for this pager view and entry.
        return AdapterUtil.selectEntry(this, page, entry);
    }

    @Override
    public final int addItem(Section entry) {
        // PageOperator.addItem forwards the returned position to the pager through
        // ItemAddedFunction and to its own callers.
        return TinyFragmentAdapterOps.appendItem(this, entry);
    }

    public final ab<Object> removeItem(Section entry) {
        // Not an override; the result comes straight from TinyFragmentAdapterOps.removeItem.
        return TinyFragmentAdapterOps.removeItem(this, entry);
    }

    @Override
    public final <B> ab<Object> optIndexOf(B entry) {
        return AdapterUtil.indexOfEntry(this, entry);
    }

    @Override
    public final int justRemovedItemId(int lastId) {
        // lastId is passed to TinyFragmentAdapterOps.indexBefore unchanged.
        return TinyFragmentAdapterOps.indexBefore(this, lastId);
    }

    @Override
    public final void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(ViewGroup container,
            int position, Object fragment) {
        // Lets shared code reach p's own setPrimaryItem, bypassing this class's override that
        // forwards to ProxyDelegates.
        super.setPrimaryItem(container, position, fragment);
    }

    @Override
    public final void jp$co$ixnerex$toolbox$scala$app$MutableFragmentAdapter$ProxyPagerAdapter$$super$setPrimaryItem(ViewGroup container,
            int position, Object fragment) {
        // Unlike the bridge above, this one calls AdapterUtil.setPrimaryItem instead of the
        // superclass method.
        AdapterUtil.setPrimaryItem(this, container, position, fragment);
    }

    @Override
    public final int getItemPosition(Object object) {
        return AdapterUtil.positionOf(this, object);
    }

    @Override
    public final scala.collection.ab<Section> swapEntries(scala.collection.ab<Section> oldEntries) {
        // The old entries are handed to replaceEntries, and its result is returned unchanged.
        return TinyFragmentAdapterOps.replaceEntries(this, oldEntries);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // getReceivedTitle runs twice, once for the info log and once for the result, which is the
        // received value mapped through TitleLookupFunction with the same position and cast to
        // CharSequence.
        String msg = new bj().f("getPageTitle(").f(Integer.valueOf(position)).f("): ").f(getReceivedTitle(position)).toString();
        Logger.of("TitleReceiver.PagerAdapter", this).info(msg);
        return (CharSequence) getReceivedTitle(position).a(new TitleLookupFunction(this, position));
    }

    @Override
    public final CharSequence jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$super$getPageTitle(int position) {
        // Exposes p's own getPageTitle so the mixin code can fall back to it.
        return super.getPageTitle(position);
    }

    @Override
    public final ab<String> getReceivedTitle(int position) {
        // Reads the entry at position through entries().lift(), then passes OptionToTitle to a and
        // TitleByIdFunction over the current title map to b.
        ab entry = (ab) entries().lift().apply(position);
        ab entryId = entry.a(new OptionToTitle());
        // The map is read at call time, so a title received later shows on the next call.
        u<Object, String> titles = jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$mId2title();
        return entryId.b(new TitleByIdFunction(titles));
    }

    @Override
    public final void onReceivedTitle(int position, String title) {
        // The title is stored under Integer.valueOf(position) by replacing the map with a's
        // result; the whole map is then logged at debug level and RefreshTitleFunction is passed
        // to g on the UI handler value.
        jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$mId2title_$eq(
                jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$mId2title().a(Integer.valueOf(position), title));
        String msg = new bj().f("onReceivedTitle: ")
                .f((Object) jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$mId2title())
                .toString();
        Logger.of("TitleReceiver.PagerAdapter", this).debug(msg);
        getUiHandler().g(new RefreshTitleFunction(this));
    }

    @Override
    public final ab<Handler> getUiHandler() {
        // Stays null until the setter below is called.
        return uiHandler;
    }


    @Override
    public final ab<android.support.v4.a.i> jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem() {
        return currentPrimary;
    }

    @Override
    public final u<Object, String> jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$mId2title() {
        return titlesById;
    }

    @Override
    public final scala.collection.ab<Section> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore() {
        // Stays null until its setter below is called.
        return before;
    }

    @Override
    public final void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(
            ab<android.support.v4.a.i> newItem) {
        currentPrimary = newItem;
    }

    @Override
    public final void jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$_setter_$notifyDataSetChangedRunner_$eq(Runnable runner) {
        notifyRunner = runner;
    }

    @Override
    public final void jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(ab handler) {
        // The handler arrives without a type argument; getUiHandler returns it as ab<Handler>.
        uiHandler = handler;
    }

    @Override
    public final void jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$mId2title_$eq(u<Object, String> newTitles) {
        titlesById = newTitles;
    }

    @Override
    public final void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(scala.collection.ab<Section> newBefore) {
        before = newBefore;
    }

    @Override
    public final scala.collection.ab<Section> entries() {
        // Returns the same collection as the long-named accessor below, which is backed by
        // entryStore.
        return jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries();
    }

    @Override
    public final scala.collection.ab<Section> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries() {
        return entryStore;
    }

    @Override
    public final Runnable notifyDataSetChangedRunner() {
        return notifyRunner;
    }

    @Override
    public final ab<Object> removeAt(int position) {
        // Removal by position goes through TinyFragmentAdapterOps.removeEntryAt.
        return TinyFragmentAdapterOps.removeEntryAt(this, position);
    }

    @Override
    public final void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(scala.collection.ab<Section> newEntries) {
        entryStore = newEntries;
    }

    /**
     * Declared after the methods but ordinary fields: entryStore and before start null and change
     * only through their setters.
     */
    private scala.collection.ab<Section> entryStore;
    private scala.collection.ab<Section> before;

}

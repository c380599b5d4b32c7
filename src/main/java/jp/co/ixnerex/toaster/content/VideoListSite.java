/*
 * Builds and refreshes a fragment's video list. resetAdapter picks the empty-list text, creates a
 * filtering ContentAdapter, fills it through LoadDirectoriesTask and installs it, then attaches
 * the action-mode listener and rebinds the search views. Directories come either from the Source
 * found in the fragment's arguments or from sources loaded by SourceLoader. Those sources load at
 * most once per reset through an items/flags pair that is shared with the task. A change of search
 * text calls filterByQuery, which filters the adapter and reports the count back through
 * FilterCompleteListener so the result view is rebound.
 */
package jp.co.ixnerex.toaster.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ListAdapter;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.PlayerIntent;
import jp.co.ixnerex.toaster.controller.Broadcasts.DownloadCompleteNotifier;
import jp.co.ixnerex.toaster.model.DirProps;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.model.SourceLoader;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.adapter.SectionFragments;
import jp.co.ixnerex.toolbox.adapter.Sections;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;
import jp.co.ixnerex.toolbox.view.ClickListeners;
import jp.co.ixnerex.toolbox.scala.widget.AdapterMixinFilter;
import jp.co.ixnerex.toolbox.scala.widget.ArrayAdapterFilter;
import jp.co.ixnerex.toolbox.scala.widget.FilterSupport;

import scala.ap;
import scala.aq;
import scala.collection.bk;
import scala.collection.bl;
import scala.g.b_2;
import scala.g.d_2;

public final class VideoListSite {

    /**
     * adapter is written before this volatile flag is set, so an unlocked read of true in
     * getAdapter also sees the adapter.
     */
    private volatile boolean adapterReady;
    private VideoListActionModeListener adapter;
    public final ContentFragment fragment;
    /**
     * Wraps resetAdapter so that ContentFragment can post it to a Handler when a broadcast
     * arrives.
     */
    final Runnable reloadTask;
    final VideoSearchUi searchUi;
    final Filter.FilterListener filterListener;

    public VideoListSite(ContentFragment frag) {
        fragment = frag;
        final class ReloadAction extends scala.e.d implements ap {
            @Override
            public final Object apply() {
                apply$mcV$sp();
                return scala.e.x.a;
            }

            @Override
            public final void apply$mcV$sp() {
                resetAdapter();
            }
        }
        reloadTask = RunnableConverter.toRunnable(new ReloadAction());

        searchUi = new VideoSearchUi() {
            // Created on first use under the search UI's own lock; the volatile field lets later
            // calls skip the lock.
            private volatile VideoSearchUi.QueryState queryState;
            private VideoSearchUi.QueryState lazyQueryState() {
                synchronized(this) {
                    if (queryState == null)
                        queryState = new VideoSearchUi.QueryState(this);
                }
                return queryState;
            }
            @Override
            public final VideoSearchUi.QueryState jp$co$ixnerex$toaster$content$VideoSearchUi$$Imp() {
                return queryState == null ? lazyQueryState() : queryState;
            }
            @Override
            public final scala.ab<String> getQuery() {
                return jp$co$ixnerex$toaster$content$VideoSearchUi$$Imp().query;
            }
            @Override
            public final void bindView(View layout, scala.ab<Object> filterCount) {
                // The find_result view, when present, is bound on every call. The count binder
                // runs on filterCount only when getQuery().f() is true.
                scala.ac.a(layout.findViewById(R.id.find_result)).g(new QueryVisibilityBinder(this));
                if (getQuery().f()) {
                    filterCount.g(new ResultCountBinder(layout));
                }
            }
            @Override
            public final scala.ab<Object> bindView$default$2() {
                return (scala.ab<Object>) (scala.ab) scala.aa.MODULE$;
            }
            @Override
            public final void setupActionView(Menu menu) {
                scala.ac.a(menu.findItem(R.id.action_search)).g(new MenuItemBinder(this));
            }
            @Override
            public final void onUpdateQuery() {
                filterByQuery();
            }
            @Override
            public final View makeLayout(LayoutInflater inflater, ViewGroup parent, View froyoView) {
                // Inflates video_list without attaching it to parent, then puts froyoView at the
                // stub's place using the stub's layout params. The params are read before the stub
                // is removed, and the caller gets the wrapping layout.
                final ViewGroup videoListLayout = (ViewGroup)inflater.inflate(R.layout.video_list, parent, false);
                final View viewHolder = videoListLayout.findViewById(R.id.list_stub);
                videoListLayout.addView(froyoView, viewHolder.getLayoutParams());
                videoListLayout.removeView(viewHolder);
                return videoListLayout;
            }
        };
        filterListener = new FilterCompleteListener(this);
    }

    /**
     * The flag is checked again under the lock, so racing callers share one ResetAdapterCallback.
     */
    private VideoListActionModeListener createAdapter() {
        synchronized(this) {
            if (!adapterReady) {
                adapter = new ResetAdapterCallback(this);
                adapterReady = true;
            }
        }
        return adapter;
    }

    private VideoListActionModeListener getAdapter() {
        return adapterReady ? adapter : createAdapter();
    }

    public final ContentInfo getItemAt(int position) {
        return (ContentInfo)fragment.a()
            .getItemAtPosition(position);
    }

    public static final class SiteFieldSelector extends scala.e.f implements ap {
        @Override
        public final Object apply(Object in) {
            return ((LibraryTab)in).source;
        }
    }

    private scala.ab<Source> loadSiteModels() {
        // Reads the k() bundle through Sections.PacketCodec, narrows it with SectionFragments for
        // LibraryTab, and maps the tab to its source through SiteFieldSelector.
        final Bundle arguments = fragment.k();
        final scala.d.i tag = scala.d.l.a(LibraryTab.class);
        final ComponentLookup mode = ComponentLookup.lookup();
        return
            Sections.PacketCodec
                .fromBundle(arguments)
                .b(new SectionFragments(tag, mode))
                .b(new SiteFieldSelector());
    }

    /**
     * Loads under the site's lock at most once per items/flags pair. With flags.a at 0, (0 & 1) is
     * 0, so SourceLoader runs and flags.a becomes 1. A later call sees 1 & 1 = 1 and returns the
     * stored items.a.
     */
    private bk lazyLoadSites(scala.e.ag items, scala.e.an flags) {
        synchronized(this) {
            // Bit 1 of flags marks the sources as loaded.
            if ((byte) (flags.a & 1) == 0) {
                items.a = SourceLoader.loadSources(fragment.m());
                flags.a |= 1;
            }
        }
        return (bk)items.a;
    }

    /**
     * resetAdapter and LoadDirectoriesTask pass the same pair here, so whichever asks first
     * triggers the load and the other reuses its result.
     */
    public final bk getLazyItems(scala.e.ag items, scala.e.an flags) {
        return
            (byte) (flags.a & 1) == 0
                ? lazyLoadSites(items, flags)
                : (bk)items.a;
    }

    public final void resetAdapter() {
        final scala.e.ag<Object> items = scala.e.ag.a();
        final scala.e.an flags = scala.e.an.a();
        // Nothing changes when fragment.m() is null. items and flags are created fresh for each
        // call, so every reset loads sources again when it needs them.
        if (fragment.m() == null) {
            return;
        }
        final scala.ab<Source> sites = loadSiteModels();
        // Because && short-circuits, sources load here only when sites.d() is true. The text is
        // storage_select_no_item when both calls return true, and library_list_empty otherwise.
        fragment.a(
            fragment.a(
                sites.d() && getLazyItems(items, flags).Z_() ?
                    R.string.storage_select_no_item :
                    R.string.library_list_empty));
        final class SiteAdapter extends ContentAdapter implements ArrayAdapterFilter.AdapterMixin<ContentInfo> {
            private Filter mFilter;

            public SiteAdapter() {
                super(
                    fragment.m(),
                    ClickListeners.clickListenerFromFunction(new ItemClickHandler(VideoListSite.this)));
                jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$mFilter_$eq(null);
            }

            /**
             * When FilterSupport is available, the base filter is wrapped in AdapterMixinFilter on
             * first use and that wrapper is reused. Otherwise the base filter is returned on every
             * call.
             */
            @Override
            public final Filter getFilter() {
                if (FilterSupport.isAvailable()) {
                    if (jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$mFilter() == null) {
                        Filter filter = jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$super$getFilter();
                        jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$mFilter_$eq(
                            new AdapterMixinFilter(this, filter));
                    }
                    return jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$mFilter();
                }
                return jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$super$getFilter();
            }

            @Override
            public final String itemTextForFiltering(ContentInfo info) {
                // Search text is matched against what ContentInfo.describe returns for
                // fragment.n().
                return info.describe(fragment.n());
            }

            @Override
            public final Filter jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$mFilter() {
                return mFilter;
            }

            @Override
            public final void jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$mFilter_$eq(Filter filter) {
                this.mFilter = filter;
            }

            @Override
            public final Filter jp$co$ixnerex$toolbox$scala$widget$ArrayAdapterFilter$AdapterMixin$$super$getFilter() {
                return super.getFilter();
            }
        }

        final SiteAdapter niAdapter = new SiteAdapter();
        // A scala.g.i result installs the new adapter. A d_2 result clears the list adapter and
        // logs the Throwable it holds. Any other result throws scala.z.
        b_2 reloaded = scala.g.a.e.a().b(new LoadDirectoriesTask(this, items, sites, niAdapter, flags));
        if (reloaded instanceof scala.g.i) {
            fragment.a(niAdapter);
        }
        else {
            if (!(reloaded instanceof d_2)) {
                throw new scala.z(reloaded);
            }
            final Throwable t = (Throwable)((d_2)reloaded).a;
            fragment.a((ListAdapter)null);
            Integer.valueOf(
                Logger.of(fragment).debug("resetAdapter(): catch exception: ", t));
        }
        // Runs on both paths, after the adapter is set or cleared, so the listener and search
        // views are rebound even when loading failed.
        getAdapter().attach(fragment);
        searchUi.bindView(
            fragment.v(),
            searchUi.bindView$default$2());
    }

    public final class LoadDirectoriesTask extends scala.e.d implements ap {

        public final ContentAdapter adapter;
        private final VideoListSite controller;
        private final scala.e.ag itemsRef;
        private final scala.ab sites;
        private final scala.e.an flagsRef;

        public LoadDirectoriesTask(
            VideoListSite controller,
            scala.e.ag items,
            scala.ab sites,
            ContentAdapter adapter,
            scala.e.an flags) {

            this.controller = controller;
            itemsRef = items;
            this.sites = sites;
            this.adapter = adapter;
            flagsRef = flags;
        }

        @Override
        public final Object apply() {
            apply$mcV$sp();
            return scala.e.x.a;
        }

        @Override
        public final void apply$mcV$sp() {
            // When sites is an aq, directory names come from the pages of its single Source.
            // Otherwise the shared lazy sources are each forced and added. In both cases the
            // adapter is then sorted by the option read from preferences at this moment.
            if (sites instanceof aq) {
                final Source site = (Source)((aq)sites).a;
                site.getPages().a(new DirectoryAdder(this));
            }
            else {
                adapter.addDirectories(
                    (bk)controller.getLazyItems(itemsRef, flagsRef)
                        .b(new DirectoryMapper(), bl.MODULE$.a()));
            }
            adapter.sort(
                SortOrder.SortOptionComparators.comparatorOf(
                    new SortOrder.SortPreferences(controller.fragment.m())
                        .readSortOption()));
        }

        final class DirectoryMapper extends scala.e.f implements ap {
            @Override
            public final Object apply(Object page) {
                return ((Source)page).force();
            }
        }

        final class DirectoryAdder extends scala.e.f implements ap {
            private final LoadDirectoriesTask task;
            public DirectoryAdder(LoadDirectoriesTask task) {
                this.task = task;
            }
            @Override
            public final Object apply(Object dir) {
                final DirProps.DirProp dirProp = (DirProps.DirProp)dir;
                task.adapter.addDirectory(dirProp.getName());
                return scala.e.x.a;
            }
        }
    }

    final class ResetAdapterCallback extends VideoListActionModeListener {

        private final VideoListSite controller;

        public ResetAdapterCallback(VideoListSite controller) {
            super(controller.fragment.a());
            this.controller = controller;
        }

        @Override
        public final void postResetAdapter() {
            DownloadCompleteNotifier.sendDownloadComplete(controller.fragment.m());
        }
    }

    static final class ItemClickHandler extends scala.e.f implements ap {

        public static final long serialVersionUID = 0L;
        private final VideoListSite controller;
        public ItemClickHandler(VideoListSite controller) {
            this.controller = controller;
        }

        @Override
        public final Object apply(Object o) {
            apply((View) o);
            return scala.e.x.a;
        }

        /**
         * The clicked view's tag must be an Integer row position; any other tag, null included,
         * throws scala.z. The file at that row is handed to PlayerIntent for playback.
         */
        public final void apply(View view) {
            final Object tag = view.getTag();
            if (!(tag instanceof Integer)) {
                throw new scala.z(tag);
            }
            final Integer index = (Integer)tag;
            PlayerIntent.MODULE$.startFilePlayback(
                controller.fragment.m(),
                controller.getItemAt(scala.ah.a(index)).getFile());
        }
    }

    public final class FilterCompleteListener implements Filter.FilterListener {
        private final VideoListSite controller;

        public FilterCompleteListener(VideoListSite controller) {
            this.controller = controller;
        }

        public final VideoListSite getController() {
            return controller;
        }

        @Override public final void onFilterComplete(int count) {
            // The fragment's v() view, when present, is rebound with the count that the filter
            // produced.
            scala.ac.a(controller.fragment.v()).g(new FilterCompleteBinder(this, count));
        }

        public final class FilterCompleteBinder extends scala.e.f implements ap {

            private final FilterCompleteListener listener;
            /**
             * Holds the filter's result count, not a list position; apply passes it to bindView
             * wrapped in aq.
             */
            private final int position;
            public static final long serialVersionUID = 0L;

            public FilterCompleteBinder(FilterCompleteListener listener, int position) {
                this.listener = listener;
                this.position = position;
            }

            @Override
            public final Object apply(Object o) {
                apply((View) o);
                return scala.e.x.a;
            }

            public final void apply(View layout) {
                listener.getController().searchUi.bindView(
                        layout,
                        new aq<>(position));
            }

        }

    }

    /**
     * Looks up fragment.b() through DialogRegistry, casts it to ContentAdapter and hands it to
     * FilterApplier.
     */
    public final void filterByQuery() {
        final scala.d.i tag = scala.d.l.a(ContentAdapter.class);
        ComponentLookup.lookup();
        DialogRegistry.of(fragment.b())
            .castTo(tag)
            .g(new FilterApplier(this));
    }

   /**
    * Filters with the query text from getQuery().a, with scala.ah.MODULE$.d as its argument, and
    * reports completion to the shared filterListener.
    */
   private static final class FilterApplier extends scala.e.f implements ap {
       final VideoListSite outer;
       FilterApplier(VideoListSite o) {
           outer = o;
       }
       @Override
       public final Object apply(Object p) {
           ((ContentAdapter)p).getFilter().filter(
                   (CharSequence)outer.searchUi.getQuery().a(scala.ah.MODULE$.d),
                   outer.filterListener);
           return scala.e.x.a;
       }
   }

}

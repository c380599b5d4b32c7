/*
 * Shows the video list held by a lazily built VideoListSite and reloads it when a refresh is
 * requested or any of three subscribed broadcast actions arrives. The receiver is built once in
 * the constructor. f registers it after the base f has run, and g unregisters it before the base g
 * runs. Each broadcast goes through UiPoster, which posts the site's reloadTask through the
 * fragment's UI handler. A sort chosen from the options menu is saved when it differs from the
 * stored one, applied to the adapter, and then followed by a rerun of the search filter.
 */
package jp.co.ixnerex.toaster.content;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import jp.co.ixnerex.drm.android.os.DrmEnvironment;
import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.Broadcasts.BroadcastAction;
import jp.co.ixnerex.toaster.callbacks.Callbacks;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.ext.analytics.google.ScreenTrackable;
import jp.co.ixnerex.toolbox.ext.analytics.google.ScreenTrackingHelper;
import jp.co.ixnerex.toolbox.broadcast.ActionReceiver;
import jp.co.ixnerex.toolbox.broadcast.ReceiverFactory;
import jp.co.ixnerex.toolbox.message.BroadcasterHelper;
import jp.co.ixnerex.toolbox.bundle.UiHandlerProvider;
import jp.co.ixnerex.toolbox.bundle.UiHandlers.UiHandlerHost;
import jp.co.ixnerex.toolbox.drawer.MenuHost;
import jp.co.ixnerex.toolbox.drawer.MenuHostHelper;

import scala.ap;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.bj;

public class ContentFragment extends android.support.v4.a.w
        implements Callbacks.RefreshCallback,
                   ScreenTrackable,
                   UiHandlerHost,
                   MenuHost {

    /**
     * Built once per fragment; f registers it, and g, release and detach unregister it.
     */
    private final ActionReceiver receiver;

    private VideoListSite site;
    /**
     * site is written before this volatile flag is set, so a thread that reads true in getSite
     * also sees the assigned site.
     */
    private volatile boolean sitesReady;

    public ContentFragment() {
        // One poster shared by every subscription: each broadcast reloads the list on the UI thread.
        final UiPoster poster = new UiPoster(this);
        // The array size must match the number of actions filled in below. A null slot would be
        // passed on to ReceiverFactory.create.
        final ActionReceiver.Subscription[] subscriptions = new ActionReceiver.Subscription[3];
        subscriptions[0] = ActionReceiver.SubscriptionFactory.createWith(
            "jp.co.ixnerex.drm.intent.action.storage.LIST_UPDATED",
            poster);
        subscriptions[1] = ActionReceiver.SubscriptionFactory.createWith(
            BroadcastAction.DOWNLOAD_COMPLETE.toString(),
            poster);
        subscriptions[2] = ActionReceiver.SubscriptionFactory.createWith(
            FashionTransport.MODULE$.transportFolder,
            poster);
        receiver = ReceiverFactory.create(scala.ah.a((Object[]) subscriptions));
    }

    /**
     * Slow path of getSite: the flag is checked again under the lock, so two threads that both
     * pass the unlocked check still build only one VideoListSite.
     */
    private VideoListSite createSite() {
        synchronized(this) {
            if (!sitesReady) {
                site = new VideoListSite(this);
                sitesReady = true;
            }
        }
        return site;
    }

    /**
     * The base class builds its view first; the search UI then places that view inside the
     * video_list layout where list_stub was.
     */
    @Override public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View froyoView = super.a(inflater, container, savedInstanceState);
        return getSite().searchUi.makeLayout(inflater, container, froyoView);
    }

    @Override public final void a(int position, long id) {
        ContentActivity.launch(
            getSite().fragment.m(),
            getSite().getItemAt(position).getFile());
    }

    @Override public final void a(Activity activity) {
        bindActivity(activity);
    }

    @Override public final void a(Bundle savedInstanceState) {
        MenuHostHelper.createFragments(this, savedInstanceState);
    }

    /**
     * Checks the menu item that matches the stored sort option; when the menu has no such item, a
     * MenuChecker carrying the menu and option goes to the observers of SortOptionRegistry
     * instead.
     */
    @Override public final void a(Menu menu) {
        super.a(menu);
        SortOrder.SortOption sortOption = getSortState().readSortOption();
        final MenuItem item = menu.findItem(sortOption.menuId());
        if (item == null) {
            BroadcasterHelper.observersOf(SortOrder.SortOptionRegistry.MODULE$).a(new MenuChecker(menu, sortOption));
        }
        else {
            item.setChecked(true);
        }
    }

    @Override public final void a(Menu menu, MenuInflater inflater) {
        MenuHostHelper.createFragmentOptionsMenu(this, menu, inflater);
        getSite().searchUi.setupActionView(menu);
    }

    /**
     * SortDiffers and SortApplier are chained on the option mapped from the item. The ||
     * short-circuits, so the base a(item) runs only when option.f() is false.
     */
    @Override public final boolean a(MenuItem item) {
        Logger.of(this).debug(new bj().f("onOptionsItemSelected: ").f(item).toString());
        final scala.ab<SortOrder.SortOption> option = SortMenu.optionFromMenuItem(item);
        option
            .d(new SortDiffers())
            .c(new SortApplier());
        return option.f() || super.a(item);
    }

    @Override
    public final boolean dispatchOptionsMenu(final bk<Object> seq) {
        return MenuHostHelper.hasDrawerFragmentIn(this, seq);
    }

    public final void superOnStart() {
        super.f();
    }

    @Override public final void resumeFragment() {
        super.w();
    }

    @Override public final bk<Object> fragmentMenus() {
        return (bk) bl.MODULE$.a(scala.ah.a(new int[]{
            R.menu.library}));
    }

    @Override public final void bindActivity(Activity activity) {
        super.a(activity);
    }

    public final void resumeTracking() {
        ScreenTrackingHelper.resumeTracking(this);
    }

    @Override public final void createOptionsMenu(Menu menu, MenuInflater inflater) {
        super.a(menu, inflater);
    }

    @Override public final void c(boolean isVisibleToUser) {
        ScreenTrackingHelper.setVisibility(this, isVisibleToUser);
    }

    public final void superOnStop() {
        super.g();
    }

    /**
     * Registering after the base f and unregistering before the base g limits broadcast delivery
     * to the span between the two calls.
     */
    @Override public final void f() {
        superOnStart();
        receiver().register(m());
    }

    @Override public final void g() {
        ActionReceiver ar = receiver();
        m().unregisterReceiver(ar);
        superOnStop();
    }

    @Override public final void trackScreenView() {
        ScreenTrackingHelper.trackScreen(this);
    }

    public final SortOrder.SortPreferences getSortState() {
        return SortOrder.SortPreferencesFactory.create(m());
    }

    @Override public final void onVisibilityChanged(boolean menuVisible) {
        super.c(menuVisible);
    }

    @Override public final void dispatchCreate(Bundle outState) {
        super.a(outState);
    }

    @Override
    public scala.ab<Handler> getUiHandler() {
        return UiHandlerProvider.uiHandlerOf(this);
    }

    /**
     * DrmEnvironment is set up with m() before the site rebuilds its adapter, so every call
     * reloads the list after that setup.
     */
    @Override public final void w() {
        resumeTracking();
        DrmEnvironment.setUp(m());
        getSite().resetAdapter();
    }

    /**
     * The fast path reads only the volatile flag; the lock is taken only until the site exists.
     */
    public final VideoListSite getSite() {
        return sitesReady ? site : createSite();
    }

    @Override public final ActionReceiver receiver() {
        return receiver;
    }

    @Override public final void release() {
        m().unregisterReceiver(receiver);
    }

    @Override public final void detach() {
        release();
    }

    /**
     * Reloads the list, as the subscribed broadcasts do.
     */
    @Override public final void onRefresh() {
        getSite().resetAdapter();
    }

    /**
     * Saves the chosen option's persistentName under sortKey only when it differs from the stored
     * option. It then re-sorts the fragment's ContentAdapter with that option's comparator and
     * reruns the search filter, so the sorted list keeps the current query.
     */
    final class SortApplier extends scala.e.f implements ap {
        @Override
        public final Object apply(Object newSort) {
            Logger.of(ContentFragment.this).debug(new bj().f("onOptionsItemSelected: ").f(newSort).toString());
            final SortOrder.SortPreferences state = getSortState();
            final SortOrder.SortOption selected = (SortOrder.SortOption)newSort;
            final SortOrder.SortOption current = state.readSortOption();
            if (selected == null ? current != null : !selected.equals(current)) {
                state.preferences.edit().putString(state.sortKey, selected.persistentName()).commit();
            }
            ((ContentAdapter)ContentFragment.this.b()).sort(SortOrder.SortOptionComparators.comparatorOf(selected));
            getSite().filterByQuery();
            return scala.e.x.a;
        }
    }

    /**
     * Null-aware comparison with the stored option: two nulls count as equal, and one null counts
     * as different.
     */
    final class SortDiffers extends scala.e.f implements ap {
        @Override
        public final Object apply(Object newSort) {
            final SortOrder.SortOption selected = (SortOrder.SortOption)newSort;
            final SortOrder.SortOption current = getSortState().readSortOption();
            return selected == null ? current != null : !selected.equals(current);
        }
    }

    /**
     * Ignores the broadcast payload and hands a HandlerPoster to whatever getUiHandler returns.
     */
    final class UiPoster extends scala.e.f implements ap {

        private final ContentFragment fragment;

        public UiPoster(ContentFragment frag) {
            fragment = frag;
        }

        @Override
        public final Object apply(Object ignore) {
            fragment.getUiHandler().g(new HandlerPoster(this));
            return scala.e.x.a;
        }

        final class HandlerPoster extends scala.e.f implements ap {
            private final UiPoster poster;
            HandlerPoster(UiPoster u) {
                poster = u;
            }
            @Override
            public final Object apply(Object h) {
                // getSite is called when the post happens, so the site is created here if nothing
                // built it earlier. The result is the boolean from Handler.post.
                return ((Handler)h).post(
                    poster.fragment.getSite().reloadTask);
            }
        }
    }

}

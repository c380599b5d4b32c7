/*
 * Shows the stored feed as a list. On creation it sets the empty-list text, registers for changes
 * to the feed's preferences and builds a NewsAdapter through reloadItems. On a row click it looks
 * up a MessageHub.HandlerProvider from the activity and runs EntrySelectHandler for that position.
 * The listener is registered in c and removed in y, so preference changes reach this fragment only
 * between those two calls.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.a.w;
import android.widget.ListAdapter;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.MessageHub;
import jp.co.ixnerex.toaster.news.feed.FeedSourceProvider;
import jp.co.ixnerex.toolbox.bundle.UiHandlerProvider;
import jp.co.ixnerex.toolbox.bundle.UiHandlers;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;

import scala.ab;
import scala.ac;
import scala.ah;
import scala.d.i;

public final class NewsListFragment extends w implements UiHandlers.UiHandlerHost {

    @Override
    public final void a(Activity activity) {

        this.bindActivity(activity);
    }
    @Override
    public final void bindActivity(Activity activity) {

        super.a(activity);
    }

    public final ListAdapter getListAdapter() {

        return super.b();
    }

    @Override
    public final void c(Bundle savedInstanceState) {

        super.c(savedInstanceState);

        // The empty-list text is set before the adapter exists, so an empty feed still shows the
        // no-news message.
        a(a(R.string.news_noNewsNow));
        getPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);

        reloadItems();
    }

    /**
     * Kept in a field so the same instance is both registered and unregistered; SharedPreferences
     * holds listeners only weakly, so this field also keeps the listener alive.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new PreferenceListener(this);

    @Override
    public final ab<Handler> getUiHandler() {

        return UiHandlerProvider.uiHandlerOf(this);
    }

    private SharedPreferences getPreferences() {

        return FeedSourceProvider.MODULE$.get(m()).preferences;
    }

    public final void reloadItems() {

        // Every call builds a new NewsAdapter, so the list shows the feed as it is stored at that
        // moment.
        a((ListAdapter)ac.a(m()).a(new NewsAdapterFactory()).a(ah.MODULE$.d));
    }

    @Override
    public final void y() {

        super.y();
        // Unregistering after super.y() stops later preference changes from reloading a fragment
        // that has been torn down.
        getPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public final void a(int position, long id) {

        TypedOption activity = DialogRegistry.of(m());
        i tag = scala.d.l.a(MessageHub.HandlerProvider.class);
        ComponentLookup.lookup();
        activity.castTo(tag).g(new EntrySelectHandler(this, position));
    }
}

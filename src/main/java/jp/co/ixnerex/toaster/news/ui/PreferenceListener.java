package jp.co.ixnerex.toaster.news.ui;

import android.content.SharedPreferences;

/**
 * Reloads the list on its UI handler whenever a stored feed preference changes.
 */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final NewsListFragment outer;

    public PreferenceListener(NewsListFragment outer) {

        this.outer = outer;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {

        outer.getUiHandler().g(new HandlerPoster(this));
    }

    public final NewsListFragment jp$co$ixnerex$toaster$news$activity$NewsListFragment$$anon$$$outer() {

        return outer;
    }
}

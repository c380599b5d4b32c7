/*
 * Static helpers that a NewsHost calls from its lifecycle. onCreate sets the bundle key and clears
 * the refreshing flag. onRestore restores state and may then start a refresh. onSave writes the
 * flag under the key only while a refresh is running.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.content.Context;
import android.os.Bundle;

import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toaster.news.service.NewsManager;
import jp.co.ixnerex.toaster.news.service.NewsStore;

public abstract class NewsServiceLauncher {

    public static void onCreate(NewsHost host) {

        host.setStateKey("NewsServiceKickActy");
        host.setRefreshing(false);
    }

    public static void onRestore(NewsHost host, Bundle source) {

        host.restoreState(source);
        kickRefreshIfNeeded(host);
    }

    private static void kickRefreshIfNeeded(NewsHost host) {

        // Nothing happens while no feed URL is set or while a refresh is already marked as
        // running.
        if (!AppConfig.getConfig().getFeedUrlSet()) {
            return;
        }

        if (host.isRefreshing()) {
            return;
        }

        host.setRefreshing(true);

        // The host must also be a Context, or this cast fails. The EnforceRefresh time is stamped
        // before the store is cleared.
        final NewsStore store = NewsManager.create((Context)host);
        store.getTimestampStore().markNow(store.events.EnforceRefresh());
        store.clearStore();
    }

    public static void onSave(NewsHost host, Bundle source) {

        // Only a true flag is written, so a bundle saved while idle holds no entry under the key.
        if (host.isRefreshing()) {
            source.putBoolean(host.getStateKey(), host.isRefreshing());
        }
        host.saveState(source);
    }
}

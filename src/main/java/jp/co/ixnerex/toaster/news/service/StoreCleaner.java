package jp.co.ixnerex.toaster.news.service;

import android.content.Context;

/**
 * Asks NewsReceiver for a refresh, which replaces the stored feed with the one on the site.
 */
public final class StoreCleaner
{
    public static void clear(Context context)
    {
        context.sendBroadcast(NewsReceiver.Intents$.MODULE$.refresh.create(context));
    }
}

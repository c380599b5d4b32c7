package jp.co.ixnerex.toolbox.ext.analytics.google;

import android.content.Context;

/**
 * The context whose resources ScreenNameResolver searches for screen names.
 */
public final class ContextResources
{
    public ContextResources(final Context context)
    {
        this.context = context;
    }

    public final Context context;
}

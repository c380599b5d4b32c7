/*
 * Reads playback settings from the app's settings SharedPreferences. Each key comes from a string
 * resource id, resolved through the Context kept at construction. Fullscreen defaults to true and
 * buffering display to false when a key is unset.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.SettingsPrefs;

public final class PlaybackPreferences
{
    private final Context context;
    private final SharedPreferences preferences;

    public PlaybackPreferences(final Context context)
    {
        this.context     = context;
        this.preferences = SettingsPrefs.getPreferences(context);
    }

    /**
     * The key is a string resource id that is turned into the actual preference name on every
     * read.
     */
    private boolean
    readBoolean(final int key, final boolean defaultValue)
    {
        return preferences.getBoolean(context.getString(key), defaultValue);
    }

    public final boolean
    isFullscreen()
    {
        return readBoolean(ResourceIds.string.preference_key_fullscreen, true);
    }

    public final boolean
    isShowBuffering()
    {
        return readBoolean(ResourceIds.string.preference_key_show_buffering, false);
    }
}

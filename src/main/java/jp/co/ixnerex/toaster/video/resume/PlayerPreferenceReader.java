package jp.co.ixnerex.toaster.video.resume;

import android.content.Context;
import android.preference.PreferenceManager;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.video.widget.SeekThumbnailSupport;

/**
 * Reads the player traits (boolean string resources) and the player preferences.
 */
public final class PlayerPreferenceReader {
	private final Context context;

	public PlayerPreferenceReader(Context context) {
		this.context = context;
	}

	/**
	 * The trait resource must read "true" or "false"; anything else counts as false.
	 */
	public boolean getBoolean(int resId) {
		return Boolean.parseBoolean(context.getString(resId));
	}

	/**
	 * On only where the device and the trait allow it and the user has turned it on.
	 */
	public boolean isThumbnailEnabled() {
		return SeekThumbnailSupport.isSupported()
				&& getBoolean(ResourceIds.string.traits_player_thumbnail_while_seeking_selectable)
				&& PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
						context.getString(ResourceIds.string.preference_key_player_thumbnail_while_seeking), false);
	}
}

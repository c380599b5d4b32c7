package jp.co.ixnerex.toaster.video.resume;

import android.content.Context;
import android.preference.PreferenceManager;

import jp.co.ixnerex.toaster.ResourceIds;

/**
 * Reads the controller layout list preference.
 */
public final class ControllerLayoutSetting {
	private ControllerLayoutSetting(){
	}

	/**
	 * HIDDEN when the trait does not allow the choice or nothing has been chosen.
	 */
	public static ControllerLayout of(Context context){
		if (!isSelectable(context))
			return ControllerLayout.HIDDEN;
		String value = PreferenceManager.getDefaultSharedPreferences(context).getString(
				context.getString(ResourceIds.string.preference_key_player_controllerLayout),
				ControllerLayout.HIDDEN.name());
		return ControllerLayout.valueOf(value);
	}

	public static boolean isSelectable(Context context){
		return PlayerSettings.reader(context).getBoolean(ResourceIds.string.traits_player_controllerLayout_selectable);
	}
}

/*
 * Reads the orientation preference and applies it to an activity, and also hands out the default
 * shared preferences. applyOrientation builds a helper around the activity and maps the stored
 * string to an orientation constant. It calls setRequestedOrientation only when the string is
 * recognised.
 */
package jp.co.ixnerex.toaster.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import jp.co.ixnerex.toaster.ResourceIds;

public final class SettingsPrefs {

  public static final class OrientationHelper {
    private final Context context;

    private OrientationHelper(Context context) {

      this.context = context;
      
    }

    // Maps the orientation preference to an ActivityInfo.SCREEN_ORIENTATION_* value, or null if unknown.
    private Integer resolveOrientation() {
      String key = context.getString(ResourceIds.string.preference_key_orientation);
      String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
      // A missing or empty setting is replaced by the resource default before any matching.
      if (TextUtils.isEmpty(value)) {
        value = context.getString(ResourceIds.string.preference_orientation_default_value);
      }
      int orientation;
      if (value.equals(context.getString(ResourceIds.string.preference_value_orientation_portrait))) {
        orientation = 1;
      } else {
        if (value.equals(context.getString(ResourceIds.string.preference_value_orientation_landscape))) {
          // Landscape returns 0 directly, while the other matches store their constant in
          // orientation: portrait gives 1, sensor 4, nosensor 5 and unspecified -1.
          return 0;
        }
        if (value.equals(context.getString(ResourceIds.string.preference_value_orientation_nosensor))) {
          orientation = 5;
        } else if (value.equals(context.getString(ResourceIds.string.preference_value_orientation_sensor))) {
          orientation = 4;
        } else if (value.equals(context.getString(ResourceIds.string.preference_value_orientation_unspecified))) {
          orientation = -1;
        } else {
          if (!value.equals(context.getString(ResourceIds.string.preference_value_orientation_sensor_landscape))) {
            // An unrecognised string yields null rather than a constant.
            return null;
          }
          // sensor landscape needs API level 9, fall back to plain landscape
          if (Build.VERSION.SDK_INT < 9) {
            return 0;
          }
          orientation = 6;
        }
      }
      return orientation;
    }

    public static void applyOrientation(Activity activity) {
      Integer orientation = new OrientationHelper(activity).resolveOrientation();
      // Null means the preference matched none of the known values, so the activity keeps its
      // current requested orientation.
      if (orientation != null) {
        activity.setRequestedOrientation(orientation);
      }
    }

  }

  /**
   * These are the same default preferences that NavigationResolver and the portal strategy read.
   */
  public static SharedPreferences getPreferences(Context ctx) {
    return PreferenceManager.getDefaultSharedPreferences(ctx);
  }
}

/*
 * Checks two behaviours driven by preferences. applyOrientation sets the activity's requested
 * orientation from the orientation preference: unspecified with nothing stored, sensor landscape
 * for "sensorLandscape", and still sensor landscape after "sideways". The swipe test makes a
 * SwipePagesSetting through SwipeSettingFactory and registers a source that offers it. Preference
 * changes must reach the pager only while that source is registered, and registering again must
 * apply the stored value.
 */
package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scala.ab;
import scala.aq;

@RunWith(RobolectricTestRunner.class)
public class SettingsPrefsTest {

    @Test
    public void orientationFollowsThePreferenceAndItsDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Portrait is set first, so the assertion shows that applyOrientation replaced it with
        // unspecified when no preference is stored.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SettingsPrefs.OrientationHelper.applyOrientation(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        String key = activity.getString(R.string.preference_key_orientation);
        SharedPreferences prefs = SettingsPrefs.getPreferences(activity);
        prefs.edit().putString(key, "sensorLandscape").commit();
        SettingsPrefs.OrientationHelper.applyOrientation(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        prefs.edit().putString(key, "sideways").commit();
        SettingsPrefs.OrientationHelper.applyOrientation(activity);
        // The unrecognised value does not bring back unspecified; sensor landscape from the
        // previous step is still in place.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void swipeSettingFollowsThePreferenceWhileRegistered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipelessViewPager pager = new SwipelessViewPager(activity);
        // Starting from false shows that the factory call itself set swipeEnabled to true.
        pager.swipeEnabled = false;
        final SwipePagesSetting setting = (SwipePagesSetting) SwipeSettingFactory.MODULE$.apply(pager);
        assertTrue(pager.swipeEnabled);

        // Offers the single setting made above through getInstances. The pager future is left
        // null.
        SwipePagesSetting.SwipeSource source = new SwipePagesSetting.SwipeSource() {
            public ab<SwipelessViewPager> getPagerFuture() {
                return null;
            }

            public ab<SwipePagesSetting> getInstances() {
                return new aq<SwipePagesSetting>(setting);
            }
        };
        String key = activity.getString(R.string.prefKey_swipePages);
        SharedPreferences prefs = SettingsPrefs.getPreferences(activity);
        SwipePagesSetting.SwipeSettingRegistrar.register(source);
        // While the source is registered, a committed change reaches the pager immediately.
        prefs.edit().putBoolean(key, false).commit();
        assertFalse(pager.swipeEnabled);

        SwipePagesSetting.SwipeSettingRegistrar.unregister(source);
        prefs.edit().putBoolean(key, true).commit();
        // After unregistering, the change to true is not applied, so the pager keeps false.
        assertFalse(pager.swipeEnabled);
        SwipePagesSetting.SwipeSettingRegistrar.register(source);
        // Registering again applies the stored true value at once, without any further preference
        // change.
        assertTrue(pager.swipeEnabled);
    }
}

/*
 * Checks that BarTabActivity applies the "orientation" preference on start, follows changes to it
 * while alive, and stops following once destroyed. Preferences are committed, so each value is
 * saved before the check that follows it.
 */
package jp.co.ixnerex.toaster.orientation;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;

import jp.co.ixnerex.toaster.navigation.tab.BarTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrientationBinderTest {

    @Test
    public void theScreenFollowsTheOrientationSettingUntilItCloses() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("orientation", "portrait").commit();
        ActivityController<BarTabActivity> controller = Robolectric.buildActivity(BarTabActivity.class).setup();
        BarTabActivity activity = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Only a preference write happens here, with no lifecycle call, and the requested
        // orientation changes at once. The activity therefore reacts to preference changes
        // directly.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("orientation", "landscape").commit();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // After destroy, writing "portrait" leaves landscape in place, so whatever follows the
        // preference no longer runs after the activity closes.
        controller.pause().stop().destroy();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("orientation", "portrait").commit();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }
}

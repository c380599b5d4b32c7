/*
 * Checks how the app's launcher entry hands over to the tabbed screen. The launcher intent is
 * expected to resolve to DrawerActivity, and DrawerActivity, started with the stored top-level
 * navigation preference set to "tabs", is expected to finish itself and start BarTabActivity. The
 * preference is written with commit before the activity is built, so the value is already saved
 * when the activity reads it.
 */
package jp.co.ixnerex.toaster.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;
import jp.co.ixnerex.toaster.navigation.tab.BarTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationUtilsTest {

    @Test
    public void launcherHandsOverToTheScreenThatThePreferenceNames() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.prefKey_topLevelNavigation), "tabs").commit();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match. The assertion below pins it to DrawerActivity, so the switch to
        // tabs has to happen inside that activity at start, not in the manifest.
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(DrawerActivity.class.getName(), name);

        // setClassName reuses the launcher intent, so the activity receives the same action and
        // category a launcher would send.
        Activity drawer = Robolectric.buildActivity(DrawerActivity.class, launcher.setClassName(app, name)).setup().get();

        assertTrue(drawer.isFinishing());
        assertEquals(BarTabActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    }
}

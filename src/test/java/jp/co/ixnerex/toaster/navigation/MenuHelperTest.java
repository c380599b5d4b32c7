/*
 * Opens DrawerActivity and clicks the about, help and settings menu items in turn. About starts
 * AboutPrefActivity, and help switches the shown page to the Help section. Settings is started for
 * a result; returning RESULT_OK after the navigation preference is set to "tabs" must finish the
 * drawer and start BarTabActivity.
 */
package jp.co.ixnerex.toaster.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.misc.AboutPrefActivity;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;
import jp.co.ixnerex.toaster.navigation.tab.BarTabActivity;
import jp.co.ixnerex.toaster.video.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuHelperTest {

    @Test
    public void menuOpensSettingsHelpAndAbout() {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        shadow.clickMenuItem(R.id.action_about);
        assertEquals(AboutPrefActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        shadow.clickMenuItem(R.id.action_help);
        // The page switch runs on the main looper, so two seconds of clock time are idled before
        // the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Help", NavigationHelperTest.shownTitle(activity));

        shadow.clickMenuItem(R.id.action_settings);
        // Settings is started for a result, so receiveResult can later deliver the answer to that
        // same request.
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Back from the settings, a changed navigation preference takes effect at once.
        Context app = activity.getApplicationContext();
        // The preference is committed before the result arrives, because the switch to tabs is
        // expected when the result is delivered.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.prefKey_topLevelNavigation), "tabs").commit();
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        // The drawer must finish and BarTabActivity must start, so the new navigation takes effect
        // without a restart.
        assertTrue(activity.isFinishing());
        assertEquals(BarTabActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks the player settings screen and the settings round trip from the drawer. The first test
 * reads the default values on SettingsActivity's preferences, then checks that a change reaches
 * PlaybackPreferences and ControllerLayoutSetting at once and updates the summary. The second test
 * opens settings from DrawerActivity, picks the second option under "Main screen", and returns a
 * cancelled result. The drawer is then expected to finish and start BarTabActivity with five tabs.
 */
package jp.co.ixnerex.toaster.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.PlaybackPreferences;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;
import jp.co.ixnerex.toaster.navigation.tab.BarTabActivity;
import jp.co.ixnerex.toaster.video.resume.ControllerLayoutSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensThePlayerSettingsAndSavesThem() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBoxPreference fullscreen = (CheckBoxPreference) activity.findPreference(app.getString(R.string.preference_key_fullscreen));
        ListPreference layout = (ListPreference) activity.findPreference(app.getString(R.string.preference_key_player_controllerLayout));
        // Defaults before any change: full screen is checked, and the controller layout summary
        // reads "Hidden".
        assertTrue(fullscreen.isChecked());
        assertEquals("Hidden", layout.getSummary().toString());

        fullscreen.setChecked(false);
        // Setting values on the Preference objects saves them, so new readers built from the
        // application context see them while the activity is still open.
        layout.setValue("LEFT");
        assertFalse(new PlaybackPreferences(app).isFullscreen());
        assertTrue(ControllerLayoutSetting.of(app).isLeft());
        assertEquals("Left", layout.getSummary().toString());
    }

    @Test
    public void tabsChosenInTheSettingsShowOnComingBackToTheMainScreen() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        drawer.showSettings();
        ShadowActivity.IntentForResult request = shadowOf(drawer).getNextStartedActivityForResult();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, request.intent).setup().get();

        // the user taps "Main screen" and picks "Tabs" in its dialog
        settings.getListView().performItemClick(null, 0, 0);
        // Idling lets the click on row 0 open the dialog that is read next.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Main screen", shadowOf(dialog).getTitle().toString());
        // Picks item 1 and idles, so the choice is saved before the settings screen finishes.
        shadowOf(dialog.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        settings.finish();
        // The drawer gets RESULT_CANCELED with no data and still switches, so the switch rests on
        // the saved preference rather than on the result.
        shadowOf(drawer).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        assertTrue(drawer.isFinishing());
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(BarTabActivity.class.getName(), next.getComponent().getClassName());
        // BarTabActivity is built from the started intent and must not finish on its own, since
        // the preference now selects it.
        BarTabActivity tabs = Robolectric.buildActivity(BarTabActivity.class, next).setup().get();
        assertFalse(tabs.isFinishing());
        assertEquals(5, tabs.getActionBar().getTabCount());
    }
}

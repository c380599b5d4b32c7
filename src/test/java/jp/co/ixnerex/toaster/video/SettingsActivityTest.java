package jp.co.ixnerex.toaster.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.PlaybackPreferences;
import jp.co.ixnerex.toaster.video.resume.ControllerLayoutSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensThePlayerSettingsAndSavesThem() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBoxPreference fullscreen = (CheckBoxPreference) activity.findPreference(app.getString(R.string.preference_key_fullscreen));
        ListPreference layout = (ListPreference) activity.findPreference(app.getString(R.string.preference_key_player_controllerLayout));
        assertTrue(fullscreen.isChecked());
        assertEquals("Hidden", layout.getSummary().toString());

        fullscreen.setChecked(false);
        layout.setValue("LEFT");
        assertFalse(new PlaybackPreferences(app).isFullscreen());
        assertTrue(ControllerLayoutSetting.of(app).isLeft());
        assertEquals("Left", layout.getSummary().toString());
    }
}

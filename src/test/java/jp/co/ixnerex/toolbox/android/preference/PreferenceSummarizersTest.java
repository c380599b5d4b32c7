package jp.co.ixnerex.toolbox.android.preference;

import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.video.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceSummarizersTest {

    @Test
    public void settingsScreenShowsTheChosenEntryAsSummaryAndFollowsChanges() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String key = activity.getString(R.string.preference_key_player_controllerLayout);
        ListPreference pref = (ListPreference) activity.getPreferenceScreen().findPreference(key);
        assertEquals("Hidden", pref.getSummary());

        pref.setValue("LEFT");
        assertEquals("Left", pref.getSummary());
    }
}

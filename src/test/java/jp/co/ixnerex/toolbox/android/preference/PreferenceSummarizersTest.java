/*
 * Builds SettingsActivity's preference screen and a PreferenceSummarizer over three keys, limited
 * to ListPreference and summarising each preference by the entry text of its value. Only the
 * controller layout list gets a summary. The fullscreen checkbox, though its key is named, keeps
 * its own summary, and the orientation key, which is absent from the screen, is passed over
 * without error. Change callbacks refresh a summary only when the changed key is that preference's
 * own.
 */
package jp.co.ixnerex.toolbox.android.preference;

import static org.junit.Assert.assertEquals;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.video.SettingsActivity;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.preference.PreferenceSummarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scala.ah;

@RunWith(RobolectricTestRunner.class)
public class PreferenceSummarizersTest {

    @Test
    public void summariesCoverTheNamedPreferencesOfTheTaggedTypeAndFollowTheirKeyOnly() {
        // create() is enough, since the preference screen exists once onCreate has run.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).create().get();
        PreferenceScreen screen = activity.getPreferenceScreen();
        String layoutKey = activity.getString(R.string.preference_key_player_controllerLayout);
        String fullscreenKey = activity.getString(R.string.preference_key_fullscreen);
        ListPreference layout = (ListPreference) screen.findPreference(layoutKey);
        CheckBoxPreference fullscreen = (CheckBoxPreference) screen.findPreference(fullscreenKey);
        // A marker that would be overwritten if the checkbox were summarised.
        fullscreen.setSummary("kept");

        // the orientation key has no preference on this screen
        PreferenceSummarizer<ListPreference> summaries = PreferenceSummarizers.create(screen,
                ah.MODULE$.a(new int[] {R.string.preference_key_player_controllerLayout,
                        R.string.preference_key_fullscreen, R.string.preference_key_orientation}),
                scala.d.l.MODULE$.a(ListPreference.class), ComponentLookup.MODULE$.lookup(),
                PreferenceSummarizer.ListSummaries.EntryTextProvider$.MODULE$);
        summaries.updateAllSummaries();
        // "Hidden" is the entry text of the layout preference's starting value.
        assertEquals("Hidden", layout.getSummary());
        assertEquals("kept", fullscreen.getSummary());

        layout.setValue("RIGHT");
        // The value changed, but the callback names the fullscreen key, so the layout summary
        // stays stale.
        summaries.onSharedPreferenceChanged(screen.getSharedPreferences(), fullscreenKey);
        assertEquals("Hidden", layout.getSummary());
        summaries.onSharedPreferenceChanged(screen.getSharedPreferences(), layoutKey);
        // With its own key the summary follows the new value: "RIGHT" shows as its entry, "Right".
        assertEquals("Right", layout.getSummary());
    }
}

/*
 * Follows the settings screen's about entry to its target activity and checks the first preference
 * that activity shows.
 */
package jp.co.ixnerex.toaster.misc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import jp.co.ixnerex.toaster.video.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings' About entry opens AboutPrefActivity, which shows the app's name (and its version, which the manifest doesn't set).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPrefActivityTest {

    @Test
    public void theAboutEntryOpensTheNameAndVersion() {
        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // category_about is the preference key, and its intent must name AboutPrefActivity.
        Preference about = settings.findPreference("category_about");
        Intent intent = about.getIntent();
        assertEquals(AboutPrefActivity.class.getName(), intent.getComponent().getClassName());

        // The screen is built from the entry's own intent, so anything the intent carries reaches
        // the activity as it would in the app.
        PreferenceActivity screen = Robolectric.buildActivity(AboutPrefActivity.class, intent).setup().get();
        Preference version = screen.getPreferenceScreen().getPreference(0);
        // The first preference must carry the app name as its title.
        assertEquals("Toaster", version.getTitle().toString());
    }
}

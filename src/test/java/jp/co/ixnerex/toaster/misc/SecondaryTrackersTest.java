/*
 * Starts the settings screen and checks two effects the application installs. The value read
 * through l.a(app).a must rise by one while the screen is started and return to its baseline after
 * pause and stop. One appview hit carrying the secondary tracking ID must also be appended to that
 * tracker's hits list.
 */
package jp.co.ixnerex.toaster.misc;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.l;

import jp.co.ixnerex.toaster.video.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/**
 * MyApplication installs the tracking hooks: a started screen is counted by the app's tracker and
 * recorded as a screen view by the secondary tracker of secondary_ga_trackingIds.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondaryTrackersTest {

    @Test
    public void aStartedScreenIsCountedAndRecordedByTheSecondaryTracker() {
        Application app = RuntimeEnvironment.getApplication();
        // The hits list is held by reference and read again after the screen starts, so its size
        // here is the baseline.
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(app).getTracker("UA-0000000-2", "UA-0000000-2").hits;
        int before = hits.size();
        int started = l.a(app).a;
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertEquals(started + 1, l.a(app).a);
        assertEquals(before + 1, hits.size());
        // Hits are appended, so the new one sits at the index equal to the old size.
        Map<String, String> hit = hits.get(before);
        assertEquals("appview", hit.get("&t"));
        assertEquals("UA-0000000-2", hit.get("&tid"));
        // Pausing and stopping undoes the start, so the value must return to the baseline read
        // before setup.
        settings.pause().stop();
        assertEquals(started, l.a(app).a);
    }
}

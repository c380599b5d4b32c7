/*
 * Opens the download settings screen and clicks the 3g checkbox through its list row. It checks
 * that the preference stays off until the confirmation dialog's positive button is pressed. After
 * that, the checkbox, the DownloadMaster preference and a DownloadingService start must all show
 * the change.
 */
package jp.co.ixnerex.toaster.download.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.widget.ListView;

import jp.co.ixnerex.toaster.download.provider.DownloadingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadSettingActivityTest {

    @Test
    public void turningOn3gAsksFirstThenSavesAndKicksTheService() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadSettingActivity activity = Robolectric.buildActivity(DownloadSettingActivity.class,
            DownloadSettingActivity.createIntent(app)).setup().get();
        CheckBoxPreference net3g = (CheckBoxPreference) activity.findPreference("3g");
        ListView list = activity.getListView();
        // The preference's row is found by identity in the list adapter, because a click on the
        // row goes through the screen's own handling.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == net3g) {
                list.performItemClick(null, i, 0);
            }
        }
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Before confirming, the stored value must still be off.
        assertFalse(app.getSharedPreferences("DownloadMaster", 0).getBoolean("3g", false));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets work posted after the click finish before the assertions run.
        ShadowLooper.idleMainLooper();
        assertTrue(net3g.isChecked());
        assertTrue(app.getSharedPreferences("DownloadMaster", 0).getBoolean("3g", false));
        assertEquals(DownloadingService.class.getName(),
            shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}

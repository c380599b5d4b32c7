/*
 * Tests the dialog that shows which folders a PC can copy video files into, on a host activity
 * that reports a second, mounted storage. It opens the dialog and checks its texts. It then opens
 * the detail dialog, whose from and to paths are the PC folder on the second storage and the app's
 * video folder there, and closes it. The negative button of the first dialog then starts another
 * activity.
 */
package jp.co.ixnerex.toaster.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;

import jp.co.ixnerex.toaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoveFolderByPcDialogTest {

    /** A device with an SD card: the second storage holds app files too. */
    public static class SdCardHost extends Activity {
        @Override
        public File[] getExternalFilesDirs(String type) {
            // Four parents up from the app files folder, root/Android/data/<package>/files, is the
            // storage root; the sdcard1 folder under it stands for the second storage and is
            // marked mounted.
            File sd = new File(getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().getParentFile(), "sdcard1");
            ShadowEnvironment.setExternalStorageState(sd, Environment.MEDIA_MOUNTED);
            // The first entry is the usual app folder; the second is the same layout on the second
            // storage.
            return new File[]{getExternalFilesDir(type), new File(sd, "Android/data/" + getPackageName() + "/files")};
        }
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void explainsTheLibraryFoldersThatAPcFillsWithDetailAndSettings() throws Exception {
        Activity activity = Robolectric.buildActivity(SdCardHost.class).setup().get();
        File appFolder = new File(activity.getExternalFilesDirs(null)[1], "video");
        // Five levels up from sdcard1/Android/data/<package>/files/video is sdcard1 itself;
        // getCanonicalFile resolves the dots so the path compares equal to the one the dialog
        // prints.
        File pcFolder = new File(appFolder, "../../../../../Toaster/video").getCanonicalFile();
        DcfFiles.write(new File(pcFolder, "a.wsdcf"), "cid:a", "Content-Name: A\r\n", 10);

        ContentDialogs.createLibraryFolderDialog(true, activity);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Copy video files from a PC into the library folders of Toaster.", text(dialog, R.id.subject));
        assertTrue(text(dialog, R.id.app_start).startsWith("Files that a PC copies into these folders appear in Toaster when it starts."));

        dialog.findViewById(R.id.detail).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(pcFolder.getPath(), text(detail, R.id.moveFrom));
        assertEquals(appFolder.getPath(), text(detail, R.id.moveTo));
        // Closes the detail dialog before the first dialog's buttons are used.
        detail.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The test only checks that some activity was started.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}

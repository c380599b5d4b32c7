/*
 * Checks how ContentsRepository picks the download folder. Choosing item 1 in
 * StorageSelectActivity's dialog must store root index 1 and a video folder under that storage's
 * app files. With a single mounted storage, index 0 and the app's files/video folder are used
 * without any dialog.
 */
package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import jp.co.ixnerex.toaster.download.activity.StorageSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PathSaverTest {

    @Test
    public void chosenStorageBecomesTheDownloadPath() {
        Context context = RuntimeEnvironment.getApplication();
        // Asserted before the activity runs, as a baseline for the current path with nothing
        // chosen yet.
        assertTrue(new ContentsRepository(context).getCurrentPath().d());

        StorageSelectActivity activity = Robolectric.buildActivity(StorageSelectActivity.class).setup().get();
        // Item 1 is the second storage in the dialog, and choosing it must set RESULT_OK on the
        // activity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A new repository is created so the assertions read what the selection stored, not state
        // held by the first instance.
        ContentsRepository repository = new ContentsRepository(context);
        // The card root is the external files path with everything from /Android/ onward removed;
        // for example, /x/Android/data/... gives /x.
        String card = context.getExternalFilesDir(null).getPath().replaceFirst("/Android/.*", "");
        assertEquals(1, repository.selectRootIndex());
        assertEquals(card + "/Android/data/jp.co.ixnerex.toaster/files/video", repository.getCurrentPath().e());
    }

    @Test
    public void aSingleStorageIsTheDownloadPathWithoutAChoice() {
        Context context = RuntimeEnvironment.getApplication();
        File files = context.getExternalFilesDir(null);
        // Making the primary external storage the parent of the app's files directory, and marking
        // it mounted, leaves only one storage to choose from.
        ShadowEnvironment.setExternalStorageDirectory(new File(files.getPath().replaceFirst("/Android/.*", "")).toPath());
        ShadowEnvironment.setExternalStorageState(files, Environment.MEDIA_MOUNTED);

        ContentsRepository repository = new ContentsRepository(context);
        assertEquals(0, repository.selectRootIndex());
        // files + "/video" uses File.toString, which gives the same text as getPath.
        assertEquals(files + "/video", repository.getCurrentPath().e());
    }
}

/*
 * Opens VideoPlayerActivity on a file URI whose file was never created. Checks that the
 * file-not-found alert appears and that its positive button finishes the activity.
 */
package jp.co.ixnerex.drm.android.ui;

import static jp.co.ixnerex.toaster.video.ExPlayerActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.video.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aMissingFileShowsItsDialogWhoseOkEndsThePlayer() throws Exception {
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .setData(Uri.fromFile(new File(app.getFilesDir(), "missing.dcf")));
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The dialog may appear after setup returns, so await polls until the latest alert dialog
        // is non-null.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message must equal the app's own file-not-found string.
        assertEquals(app.getString(R.string.wsdrm_typical_alert_fileNotFound),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests the content details screen against one content file placed on external storage before each
 * test. Each test opens the screen with the file's path and a no_delete flag in the intent. The
 * tests check the shown header values, the play and link buttons, deleting from the menu, the menu
 * items under no_delete, and moving the file to another storage through the bound copy service and
 * its progress screen. The activity controller is kept in a field so the after-step can take the
 * screen through pause, stop and destroy.
 */
package jp.co.ixnerex.toaster.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.content.copy.activity.CopyProgressActivity;
import jp.co.ixnerex.toaster.content.copy.service.CopyService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    private File file;
    private ActivityController<ContentActivity> screen;

    @Before
    public void placeContentFile() throws Exception {
        // The headers give a name, a vendor, an HTML description and a link; the description's
        // tags are expected to be stripped, so "<b>Nice</b> film" shows as "Nice film".
        file = DcfFiles.write(new File(Environment.getExternalStorageDirectory(), "Toaster/video/a.wsdcf"), "cid:a",
            "Content-Name: Alpha\r\nContent-Vendor: Vendor V\r\nContent-Description: <b>Nice</b> film\r\nLink-URI: http://127.0.0.1/a\r\n", 100);
    }

    /** Closes the screen, as the user leaving it would: the analytics count of started screens is process-wide. */
    @After
    public void closeTheScreen() {
        screen.pause().stop().destroy();
    }

    private ContentActivity start(boolean noDelete) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
            .putExtra("file", file.getAbsolutePath()).putExtra("no_delete", noDelete);
        // setup runs create, start and resume; the controller is kept for the after-step.
        screen = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        ContentActivity activity = screen.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(ContentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDetailsOfTheFileFromTheIntentAndPlaysOrOpensTheLink() {
        ContentActivity activity = start(false);
        assertEquals("Alpha", text(activity, R.id.name));
        assertEquals("Vendor V", text(activity, R.id.vendor));
        // With no rights stored for the file, the first license row reads Not acquired and the
        // second row is hidden.
        assertEquals("License", text(activity, R.id.license_1h));
        assertEquals("Not acquired", text(activity, R.id.license_1d));
        assertEquals(View.GONE, activity.findViewById(R.id.license_2h).getVisibility());
        // The file sits under the external storage root, which the screen names Internal storage.
        assertEquals("Internal storage", text(activity, R.id.storage));
        assertEquals(file.getParent(), text(activity, R.id.path));
        assertEquals("a.wsdcf", text(activity, R.id.basename));
        assertEquals("Nice film", text(activity, R.id.description));
        assertNotNull(((ImageView) activity.findViewById(R.id.thumbnail)).getDrawable());

        activity.findViewById(R.id.content_play_button).performClick();
        // The play button starts an activity whose data URI path is the content file itself.
        assertEquals(file.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getData().getPath());
        activity.findViewById(R.id.content_link_button).performClick();
        assertEquals("http://127.0.0.1/a", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void deletesTheFileFromTheMenuAfterTheConfirmation() {
        ContentActivity activity = start(false);
        shadowOf(activity).clickMenuItem(R.id.delete);
        // The menu item only opens a confirmation; nothing is deleted until its positive button is
        // pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDeleteHidesDeleteAndMove() {
        Menu menu = shadowOf(start(true)).getOptionsMenu();
        assertFalse(menu.findItem(R.id.delete).isVisible());
        // With no_delete, the delete item stays in the menu but hidden, while the move items are
        // not added at all, so findItem returns null for them.
        assertEquals(null, menu.findItem(R.id.move_to_ext_0));
        assertTrue(menu.findItem(R.id.play).isVisible());
    }

    @Test
    public void movesTheFileToAnotherStorageThroughTheCopyService() throws Exception {
        CopyService service = Robolectric.setupService(CopyService.class);
        // Binding to CopyService is answered with the binder of a service set up here, so the copy
        // runs in the test's process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            new ComponentName(RuntimeEnvironment.getApplication(), CopyService.class), service.onBind(null));
        ContentActivity activity = start(false);
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The item for the second storage is titled for the SD card.
        assertEquals("Move to SD card", menu.findItem(R.id.move_to_ext_1).getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.move_to_ext_1);
        ShadowLooper.idleMainLooper();

        // The move starts the progress screen for a result; the test builds that screen itself
        // from the same intent.
        Intent progressIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CopyProgressActivity progress = Robolectric.buildActivity(CopyProgressActivity.class, progressIntent).setup().get();
        // The copy finishes off the main thread, so the test polls until the progress screen sets
        // its confirmed-end result.
        ContentFragmentTest.idleUntil(() -> shadowOf(progress).getResultCode() == CopyProgressActivity.ResultCode.CONFIRMED_END.code);
        // The result intent carries the task, whose target file is where the content landed; after
        // a move the source is gone.
        File moved = CopyProgressActivity.ResultData.fromIntent(shadowOf(progress).getResultIntent()).task().getTargetFile();
        assertTrue(moved.exists());
        assertFalse(file.exists());

        // Feeds the progress result back to the details screen, which then starts an activity with
        // the moved file's path as its file extra and finishes.
        shadowOf(activity).receiveResult(progressIntent, shadowOf(progress).getResultCode(), shadowOf(progress).getResultIntent());
        assertEquals(moved.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("file"));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests the library list fragment on three content files and one text file, all placed in the
 * library folder before each test. Their sizes and modification times differ so that date order
 * and size order differ. Most tests add the fragment to a small host activity that supplies the UI
 * handler and records the action mode it is given; the test then drives the list, its rows, the
 * menus and broadcasts directly. The idleUntil helper, which the other tests also use, polls the
 * main looper while thumbnails, searches and copies finish on other threads.
 */
package jp.co.ixnerex.toaster.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.c;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.Broadcasts.BroadcastAction;
import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadManagerFactory;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;
import jp.co.ixnerex.toolbox.bundle.UiHandlers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContentFragmentTest {

    private File library;
    private Host activity;
    private ContentFragment fragment;

    @Before
    public void placeContentFiles() throws Exception {
        library = new File(Environment.getExternalStorageDirectory(), "Toaster/video");
        // Newest first gives a, c, b (3000000, 2000000, 1000000 ms); largest first gives b, c, a
        // (2000, 500, 100 bytes).
        DcfFiles.write(new File(library, "a.wsdcf"), "cid:a", "Content-Name: Alpha\r\n", 100).setLastModified(3000000L);
        DcfFiles.write(new File(library, "b.dcf"), "cid:b", "Content-Name: Beta\r\n", 2000).setLastModified(1000000L);
        DcfFiles.write(new File(library, "c.wsdcf"), "cid:c", "Content-Name: Gamma\r\n", 500).setLastModified(2000000L);
        // Not a content file, so no list shows it.
        new File(library, "notes.txt").createNewFile();
    }

    private void start() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
        fragment = new ContentFragment();
        // commitNow adds the fragment at once, so its view exists when start returns.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run until work that other threads do is done. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds; when time runs out it returns without
        // failing, and the assertions that follow report the timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The main screen's part: an activity that hands its UI handler to the fragments. */
    public static class Host extends c implements UiHandlers.UiHandlerOwner {
        /**
         * Holds the last value passed to a below; the deletion test takes the ActionMode from it.
         */
        android.support.v7.view.b actionMode;

        @Override
        public void a(android.support.v7.view.b mode) {
            actionMode = mode;
        }

        @Override
        public scala.ab<Handler> getUiHandler() {
            // Each call returns a new Handler bound to the main looper.
            return new scala.aq<Handler>(new Handler(getMainLooper()));
        }
    }

    @Test
    public void listsTheContentFilesOfTheLibraryFoldersNewestFirstExceptDownloadingOnes() throws Exception {
        DownloadApi.DownloadDatabase manager = DownloadManagerFactory.createManager(RuntimeEnvironment.getApplication());
        // Registers a download whose destination is c.wsdcf, so the list treats that file as still
        // downloading and leaves it out: 2 of the 3 content files remain.
        manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1/c")).setDestinationUri(Uri.fromFile(new File(library, "c.wsdcf"))));
        start();
        ListView list = fragment.a();
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The hint puts the license state and the storage on two lines.
        assertEquals("License: Not acquired\nFolder: Internal storage", ((TextView) row.findViewById(R.id.hint)).getText().toString());
        ImageView thumbnail = (ImageView) row.findViewById(R.id.thumbnail);
        // The thumbnail loads off the main thread, so the row shows it only after some polling.
        idleUntil(() -> thumbnail.getDrawable() != null);
        assertNotNull(thumbnail.getDrawable());
    }

    @Test
    public void eachLibrarySectionOfTheMainScreenListsItsStorage() throws Exception {
        String appFiles = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath();
        // The file goes under the part of the app's external files path before /Android/, the
        // storage root that path sits on.
        DcfFiles.write(new File(appFiles.substring(0, appFiles.indexOf("/Android/")), "Toaster/video/s.wsdcf"), "cid:s", "Content-Name: S\r\n", 10);
        DrawerActivity main = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<Integer> counts = new ArrayList<Integer>();
        for (android.app.Fragment section : main.getFragmentManager().getFragments()) {
            if (section instanceof ContentFragment) {
                counts.add(((ContentFragment) section).a().getAdapter().getCount());
            }
        }
        // Sorting makes the check independent of the order in which the sections were added.
        Collections.sort(counts);
        assertEquals(Arrays.asList(1, 3, 4), counts);
    }

    @Test
    public void sortsByTheChosenMenuItemAndSearches() throws Exception {
        start();
        shadowOf(activity).clickMenuItem(R.id.action_sort_by_size);
        ListView list = fragment.a();
        // Size order puts Beta (2000 bytes) first, and the choice is saved in the default
        // preferences under the sort key as FileSize.
        assertEquals("Beta", ((ContentInfo) list.getAdapter().getItem(0)).describe(activity.getResources()));
        assertEquals("FileSize", PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.preference_key_library_sort_by), null));

        Menu menu = shadowOf(activity).getOptionsMenu();
        menu.findItem(R.id.action_search).expandActionView();
        ViewGroup searchView = (ViewGroup) menu.findItem(R.id.action_search).getActionView();
        ((SearchView) searchView.getChildAt(0)).setQuery("mm", true);
        // Filtering finishes off the main thread, so the count is polled.
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("Gamma", ((ContentInfo) list.getAdapter().getItem(0)).describe(activity.getResources()));
        assertEquals(View.VISIBLE, fragment.v().findViewById(R.id.find_result).getVisibility());
        assertEquals("1 found", ((TextView) fragment.v().findViewById(R.id.count)).getText().toString());

        menu.findItem(R.id.action_search).collapseActionView();
        // Collapsing the search clears the filter, bringing back all three files and hiding the
        // result bar.
        idleUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, fragment.v().findViewById(R.id.find_result).getVisibility());
    }

    @Test
    public void reloadsOnTheDownloadCompleteBroadcast() throws Exception {
        start();
        // The file is written after the list loaded, so only a reload on the broadcast can raise
        // the count to 4.
        DcfFiles.write(new File(library, "d.wsdcf"), "cid:d", "Content-Name: Delta\r\n", 10);
        activity.sendBroadcast(new Intent(BroadcastAction.DOWNLOAD_COMPLETE.toString()).setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals(4, fragment.a().getAdapter().getCount());
    }

    @Test
    public void thumbnailTapPlaysAndRowTapOpensTheDetails() throws Exception {
        start();
        ListView list = fragment.a();
        // Row 1 in date order is c.wsdcf.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.thumbnail).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(new File(library, "c.wsdcf").getAbsolutePath(), play.getData().getPath());

        // A row tap opens the details screen with the file path as its extra, while the thumbnail
        // tap above played the file.
        list.performItemClick(row, 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(new File(library, "c.wsdcf").getAbsolutePath(), details.getStringExtra("file"));
    }

    @Test
    public void deletesTheSelectedFilesAfterTheConfirmation() throws Exception {
        start();
        ListView list = fragment.a();
        // Checking a row starts the selection action mode through the host, which keeps it.
        list.setItemChecked(0, true);
        ActionMode mode = activity.actionMode.mode;
        // Select all checks all 3 rows; unchecking row 1 (c.wsdcf) then leaves a and b.
        mode.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        assertEquals("3 selected", mode.getTitle().toString());
        list.setItemChecked(1, false);
        assertEquals("2 selected", mode.getTitle().toString());
        mode.getMenu().performIdentifierAction(R.id.action_remove, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation, a and b are deleted and the list reloads to c alone.
        ShadowLooper.idleMainLooper();
        assertFalse(new File(library, "a.wsdcf").exists());
        assertFalse(new File(library, "b.dcf").exists());
        assertTrue(new File(library, "c.wsdcf").exists());
        assertEquals(1, list.getAdapter().getCount());
    }
}

/*
 * Checks the download list fragment inside the main screen against rows enqueued through the
 * download manager. openList builds the main screen, runs its main looper and picks the
 * DownloadFragment from its fragments. layOut gives the list a 480 by 800 size so rows exist as
 * child views. The tests cover which rows show, playback of a finished row, the pause-all menu
 * state, the end of the list's worker thread with the fragment, and removal of checked rows after
 * confirmation.
 */
package jp.co.ixnerex.toaster.download.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadManagerFactory;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadApi.DownloadDatabase manager = DownloadManagerFactory.createManager(app);

    private DownloadFragment openList() {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Idling runs any work posted during setup, so fragments added by it are in place before
        // the search.
        ShadowLooper.idleMainLooper();
        DownloadFragment list = null;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof DownloadFragment) {
                // If several are found the last one wins; the assertion below fails when none is
                // found.
                list = (DownloadFragment) fragment;
            }
        }
        assertNotNull(list);
        return list;
    }

    /**
     * Without a measure and layout pass the ListView has no child views, so position-based clicks
     * and checked rows would find nothing to act on.
     */
    private static void layOut(ListView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void theListShowsTheDownloadsThatAreNotRemoved() {
        manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1:8765/sample.dcf"))
            .setDestinationUri(Uri.fromFile(new File(app.getFilesDir(), "a.wsdcf"))).setTitle("Sample"));
        // The removed request must not show. The adapter should hold only the remaining one, with
        // the pending status text.
        manager.remove(manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1:8765/removed.dcf"))
            .setDestinationUri(Uri.fromFile(new File(app.getFilesDir(), "b.wsdcf"))).setTitle("Removed")));
        ListView view = openList().a();
        assertEquals(1, view.getAdapter().getCount());
        View row = view.getAdapter().getView(0, null, view);
        assertEquals("Sample", ((TextView) row.findViewById(android.R.id.title)).getText().toString());
        assertEquals(app.getString(ResourceIds.string.download_status_pending),
            ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void aClickOnAFinishedRowPlaysItsFile() throws Exception {
        File file = new File(app.getFilesDir(), "a.wsdcf");
        Files.write(file.toPath(), new byte[10]);
        long id = manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1:8765/sample.dcf"))
            .setDestinationUri(Uri.fromFile(file)).setTitle("Sample"));
        ContentValues values = new ContentValues();
        values.put(DownloadApi.Columns.STATUS.toString(), DownloadApi.DownloadState.SUCCESSFUL.code);
        // With no selection every row is marked successful directly in the provider, which here is
        // only the one row enqueued.
        app.getContentResolver().update(DownloadProvider.Downloads.CONTENT_URI, values, null, null);
        DownloadFragment list = openList();
        ListView view = list.a();
        layOut(view);
        list.a(0, id);
        Intent play = shadowOf(list.m()).getNextStartedActivity();
        // The started intent's data must point at the row's destination file.
        assertEquals(file.getPath(), play.getData().getPath());
    }

    @Test
    public void pauseAllStopsTheDownloadsAndTheMenuThenOffersResume() {
        DownloadFragment list = openList();
        list.a(new RoboMenuItem(ResourceIds.id.download_pause));
        // Pausing all is expected to persist as the stop flag in the DownloadMaster preferences.
        assertTrue(app.getSharedPreferences("DownloadMaster", 0).getBoolean("stop", false));
        // A fresh menu is filled and prepared after the pause, so the checks see the paused state:
        // resume shown and pause hidden.
        Menu menu = new RoboMenu(app);
        list.a(menu, list.m().getMenuInflater());
        list.a(menu);
        assertTrue(menu.findItem(ResourceIds.id.download_resume).isVisible());
        assertFalse(menu.findItem(ResourceIds.id.download_pause).isVisible());
    }

    @Test
    public void theListsThreadEndsWithTheList() throws Exception {
        DownloadFragment list = openList();
        // Reads the private presenter field to reach the thread behind its handler's looper.
        Thread thread = ReflectionHelpers.<CursorPresenter>getField(list, "presenter").handler.getLooper().getThread();
        // commitNow removes the fragment synchronously; the thread then has up to 2 s to end.
        list.getFragmentManager().beginTransaction().remove(list).commitNow();
        thread.join(2000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void removingTheCheckedRowsAfterConfirmingEmptiesTheList() {
        manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1:8765/sample.dcf"))
            .setDestinationUri(Uri.fromFile(new File(app.getFilesDir(), "a.wsdcf"))).setTitle("Sample"));
        ListView view = openList().a();
        layOut(view);
        // Checking a row opens the list's choice action mode, which is read from the ListView's
        // private field; its remove action is then run.
        view.setItemChecked(0, true);
        ActionMode mode = ReflectionHelpers.getField(view, "mChoiceActionMode");
        mode.getMenu().performIdentifierAction(ResourceIds.id.action_remove, 0);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, view.getAdapter().getCount());
    }
}

/*
 * Tests the download receiver through broadcasts in a Robolectric application. The download helper
 * writes a provider row with a chosen status and file. The broadcast helper sends an action
 * carrying that row's id, lets the main looper deliver it, and returns whatever activity the
 * receiver then started. The single test checks the refresh broadcast for a successful row, and
 * then the activity that a notification click starts for a successful row and for a running one.
 */
package jp.co.ixnerex.toaster.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The download notifier's broadcasts: a finished download refreshes the library; a click on its
 * notification plays it in the library, and a click on an unfinished one opens the download screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Inserts an empty row first to obtain its id, then sets the status and the local file URI in
     * a separate update. The id returned is parsed from the last path segment of the row URI that
     * the insert gave back.
     */
    private long download(DownloadApi.DownloadState state, File file) {
        Uri row = app.getContentResolver().insert(DownloadProvider.Downloads.CONTENT_URI, new ContentValues());
        ContentValues values = new ContentValues();
        values.put(DownloadApi.Columns.STATUS.toString(), state.code);
        values.put(DownloadApi.Columns.LOCAL_URI.toString(), Uri.fromFile(file).toString());
        app.getContentResolver().update(row, values, null, null);
        return ContentUris.parseId(row);
    }

    private Intent broadcast(DownloadApi.IntentAction action, long id) {
        app.sendBroadcast(new Intent(action.toString()).putExtra(DownloadApi.IntentExtra.DOWNLOAD_ID.toString(), id));
        // Idling the main looper lets the receiver run before the started activity is read. The
        // read removes that intent, and it comes back null when nothing was started.
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void completionRefreshesTheLibraryAndClicksOpenTheLibraryOrTheDownloads() throws Exception {
        File file = new File(app.getFilesDir(), "sample.dcf");
        // The file must exist, though empty is enough, because a click on the finished row is
        // expected to carry its absolute path.
        new FileOutputStream(file).close();
        long done = download(DownloadApi.DownloadState.SUCCESSFUL, file);

        broadcast(DownloadApi.IntentAction.DOWNLOAD_COMPLETE, done);
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        // The test's own broadcast is recorded as well, so the receiver's refresh is taken as the
        // last entry.
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals(Broadcasts.BroadcastAction.DOWNLOAD_COMPLETE.toString(), refresh.getAction());
        assertEquals(app.getPackageName(), refresh.getPackage());

        Intent library = broadcast(DownloadApi.IntentAction.NOTIFICATION_CLICKED, done);
        assertEquals(DrawerActivity.class.getName(), library.getComponent().getClassName());
        assertEquals("LIBRARY", library.getStringExtra("tag"));
        assertEquals(file.getAbsolutePath(), library.getStringExtra("play"));

        // This row's file is never created; a click on a running row should open the download
        // screen with its id instead of playing it.
        long running = download(DownloadApi.DownloadState.RUNNING, new File(app.getFilesDir(), "next.dcf"));
        Intent downloads = broadcast(DownloadApi.IntentAction.NOTIFICATION_CLICKED, running);
        assertEquals("DOWNLOAD", downloads.getStringExtra("tag"));
        assertEquals(running, downloads.getLongExtra(DownloadApi.IntentExtra.DOWNLOAD_ID.toString(), 0));
    }
}

/*
 * Downloads a 200000-byte random file from a local HTTP server on a reported Wi-Fi network. It
 * checks the result file, resuming from an existing part file, the completion broadcast and the
 * completion notification. download enqueues a request through the manager, and runService then
 * drives the service start that was recorded and polls the row until its status is terminal.
 * DlStartClerkTest also calls runService after a download started by the command.
 */
package jp.co.ixnerex.toaster.download.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadingServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final byte[] sample = new byte[200000];
    private HttpServer server;
    private File dest;

    @Before
    public void serveAndUseWifi() throws Exception {
        // A fixed seed gives the same bytes every run, so a failure can be repeated.
        new Random(1).nextBytes(sample);
        Files.write(folder.newFolder("site").toPath().resolve("sample.dcf"), sample);
        // The site folder is served, and the destination lives in a separate folder, so the served
        // file and the download never share a path.
        server = StandInServer.start(new File(folder.getRoot(), "site"), 0);
        dest = new File(folder.newFolder("sd"), "sample.wsdcf");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Enqueues as DlStartClerk does and runs the download. */
    private int download() throws Exception {
        DownloadApi.DownloadDatabase manager = DownloadManagerFactory.createManager(app);
        return runService(app, manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/sample.dcf"))
            .setDestinationUri(Uri.fromFile(dest)).setTitle("Sample")
            .setVisibility(DownloadApi.Visibility.VISIBLE_NOTIFY_COMPLETED)));
    }

    /** Runs the service that the provider started, and waits for the row to end; gives its status. */
    public static int runService(Application app, long id) throws Exception {
        // Takes the oldest recorded service start, which must be the download service, and runs it
        // with start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadingService.class.getName(), started.getComponent().getClassName());
        ServiceController<DownloadingService> service =
            Robolectric.buildService(DownloadingService.class, started).create().startCommand(0, 1);
        DownloadApi.DownloadDatabase manager = DownloadManagerFactory.createManager(app);
        // Polls at most 100 times, about 100 ms apart, so a download that never ends returns -1
        // after roughly 10 s.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            try (Cursor c = manager.query(manager.createQuery().setFilterById(id))) {
                c.moveToFirst();
                int status = c.getInt(c.getColumnIndexOrThrow(DownloadApi.Columns.STATUS.toString()));
                if (DownloadApi.DownloadState.isTerminal(status)) {
                    // The service's last pass ends here, not in the next test, whose rows get the same ids.
                    service.destroy();
                    ShadowLooper.idleMainLooper();
                    // Waits for the worker thread named "Downloading Service" to finish its pass.
                    for (Thread t : Thread.getAllStackTraces().keySet()) {
                        if (t.getName().equals("Downloading Service")) t.join();
                    }
                    return status;
                }
            }
            Thread.sleep(100);
        }
        return -1;
    }

    @Test
    public void aDownloadOnWifiRunsToAFinishedFile() throws Exception {
        assertEquals(DownloadApi.DownloadState.SUCCESSFUL.code, download());
        assertArrayEquals(sample, Files.readAllBytes(dest.toPath()));
        // The first recorded broadcast must be the completion action for the row.
        assertEquals(DownloadApi.IntentAction.DOWNLOAD_COMPLETE.toString(),
            shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void aPartFileIsResumedWithRange() throws Exception {
        byte[] part = new byte[50000];
        // A 50000-byte zero file at the destination serves as a partial download.
        Files.write(dest.toPath(), part);
        assertEquals(DownloadApi.DownloadState.SUCCESSFUL.code, download());
        byte[] expected = sample.clone();
        // Resuming asks only for bytes from 50000 on, so the first 50000 bytes keep their zeros
        // and the rest equal the sample. A full re-download would overwrite them with sample
        // bytes.
        Arrays.fill(expected, 0, part.length, (byte) 0);
        assertArrayEquals(expected, Files.readAllBytes(dest.toPath()));
    }

    @Test
    public void aFinishedDownloadKeepsANotificationThatBroadcastsItsClick() throws Exception {
        assertEquals(DownloadApi.DownloadState.SUCCESSFUL.code, download());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Sample", shadowOf(done).getContentTitle().toString());
        Intent click = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(DownloadApi.IntentAction.NOTIFICATION_CLICKED.toString(), click.getAction());
        // The first row of the fresh database gets id 1, which the click intent must carry.
        assertEquals(1L, click.getLongExtra(DownloadApi.IntentExtra.DOWNLOAD_ID.toString(), 0));
    }
}

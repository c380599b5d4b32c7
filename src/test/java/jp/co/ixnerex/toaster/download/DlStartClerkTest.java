/*
 * Runs the download command end to end against a local HTTP server that serves a temporary folder,
 * with a connected Wi-Fi network reported. startDownload passes a toaster:download link through
 * the launcher to one lasting main screen and answers the storage chooser if it opens. It then
 * waits until either a download service starts or a new dialog appears. dcf builds a minimal file
 * in the expected layout, so the tests can compare a finished download byte for byte, expect the
 * invalid-format dialog for HTML, and expect the already-downloading dialog for a repeated link.
 */
package jp.co.ixnerex.toaster.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.StealthLaunchActivity;
import jp.co.ixnerex.toaster.download.activity.StorageSelectActivity;
import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadManagerFactory;
import jp.co.ixnerex.toaster.download.provider.DownloadingServiceTest;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DlStartClerkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private ActivityController<DrawerActivity> main;

    @Before
    public void serveAndUseWifi() throws Exception {
        // Request URLs are built from the port the running server reports, not from a fixed one.
        server = StandInServer.start(folder.getRoot(), 0);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** A DCF file as DcfInputStream reads it: version, type and id lengths, header and body lengths, headers, iv. */
    static byte[] dcf(String packageId, int bodyLength) throws Exception {
        byte[] type = "video/mp4".getBytes(StandardCharsets.UTF_8);
        byte[] id = "cid:sample".getBytes(StandardCharsets.UTF_8);
        byte[] headers = ("Content-Name: Sample\nPackage-ID: " + packageId + "\n").getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] { 1, (byte) type.length, (byte) id.length });
        out.write(type);
        out.write(id);
        // write(int) keeps only the low byte, so the header block must stay under 256 bytes.
        out.write(headers.length);
        // Shift binds tighter than OR, so the first byte is 0x80 plus the high seven bits and the
        // second byte is the low seven bits. For 10000 that gives 0x80|78 and 16, since 78*128+16
        // = 10000. Two bytes carry 14 bits, which covers lengths up to 16383.
        out.write(new byte[] { (byte) (0x80 | bodyLength >> 7), (byte) (bodyLength & 0x7f) });
        out.write(headers);
        // Sixteen zero bytes of iv are followed by a zero-filled body of the given length.
        out.write(new byte[16 + bodyLength]);
        return out.toByteArray();
    }

    /** Sends the link to the running main screen as a browser would, picks the first storage if asked, waits for the clerk. */
    private void startDownload(String path) throws Exception {
        // The screen is built once per test, so a second call delivers its link to the same screen
        // as a new intent.
        if (main == null) {
            main = Robolectric.buildActivity(DrawerActivity.class).setup();
        }
        Intent view = new Intent(Intent.ACTION_VIEW,
            Uri.parse("toaster:download:http://127.0.0.1:" + server.getAddress().getPort() + path));
        Activity stealth = Robolectric.buildActivity(StealthLaunchActivity.class, view).setup().get();
        // The launcher's started intent is handed to the existing screen instead of building
        // another screen from it.
        main.newIntent(shadowOf(stealth).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Activity activity = main.get();
        ShadowActivity.IntentForResult select;
        // Entries with a negative request code were started without asking for a result. The loop
        // skips them to reach a request that wants one, or null.
        do {
            select = shadowOf(activity).getNextStartedActivityForResult();
        } while (select != null && select.requestCode < 0);
        // Null means no storage choice was asked for. Otherwise the chooser is built from the
        // requested intent, its first item is picked, and its result code goes back to the main
        // screen.
        if (select != null) {
            Activity selector = Robolectric.buildActivity(StorageSelectActivity.class, select.intent).setup().get();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            shadowOf(activity).receiveResult(select.intent, shadowOf(selector).getResultCode(), null);
        }
        // The dialog showing now marks the start. The wait below ends as soon as a service start
        // is recorded or a different dialog shows, or else after 50 rounds of about 100 ms.
        Dialog last = ShadowAlertDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedService() == null && ShadowAlertDialog.getLatestDialog() == last; i++) {
            // A real sleep gives work running off the main thread time to reach the server before
            // the looper is advanced again.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theDownloadCommandRunsToAFinishedFile() throws Exception {
        byte[] sample = dcf("sample-1", 10000);
        Files.write(new File(folder.getRoot(), "sample.dcf").toPath(), sample);
        startDownload("/sample.dcf");
        DownloadApi.DownloadDatabase manager = DownloadManagerFactory.createManager(app);
        try (Cursor c = manager.query(manager.createQuery())) {
            assertTrue(c.moveToFirst());
            assertEquals(DownloadApi.DownloadState.SUCCESSFUL.code, DownloadingServiceTest.runService(app, c.getLong(0)));
            // The row's local URI is a file URI, and the saved bytes must equal the served ones.
            File file = new File(URI.create(c.getString(c.getColumnIndexOrThrow(DownloadApi.Columns.LOCAL_URI.toString()))));
            assertArrayEquals(sample, Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void aLinkToAFileThatIsNotDcfShowsTheInvalidFormatDialog() throws Exception {
        // HTML is served under a .dcf name, so only its contents can mark it as not DCF.
        Files.write(new File(folder.getRoot(), "page.dcf").toPath(), "<html></html>".getBytes(StandardCharsets.UTF_8));
        startDownload("/page.dcf");
        assertEquals(app.getString(R.string.error_start_download_invalid_format),
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void theSameLinkAgainWhileItIsQueuedShowsAlreadyDownloading() throws Exception {
        Files.write(new File(folder.getRoot(), "sample.dcf").toPath(), dcf("sample-1", 10000));
        startDownload("/sample.dcf");
        // Clearing the first service start keeps the second wait from ending at once, so it waits
        // for the dialog instead. The null check below then shows that no second service started.
        shadowOf(app).clearStartedServices();
        startDownload("/sample.dcf");
        assertEquals(app.getString(R.string.error_browser_already_downloading),
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertNull(shadowOf(app).peekNextStartedService());
    }
}

/*
 * Exercises the screen that asks whether to go ahead with a download larger than the recommended
 * size over mobile data. The first test runs a real transfer. It serves a 300000-byte file from a
 * local HTTP server, reports a connected mobile network, sets the "3g" preference and sets the
 * recommended mobile maximum to 100000 bytes. The downloading service must then start
 * SizeLimitActivity, and confirming its dialog must let the same download finish. The second test
 * builds the screen directly for an enqueued row and checks that cancelling the dialog finishes
 * the activity.
 */
package jp.co.ixnerex.toaster.download.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SizeLimitActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aDownloadOverTheMobileRecommendationAsksAndStartsNow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 300000 bytes is three times the 100000-byte recommendation set below, so the size check
        // has to trip.
        Files.write(new File(folder.getRoot(), "big.dcf").toPath(), new byte[300000]);
        // Port 0 lets the system pick a free port, which is read back through
        // server.getAddress().getPort() when the URL is built.
        HttpServer server = StandInServer.start(folder.getRoot(), 0);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                true, NetworkInfo.State.CONNECTED));
        // commit writes the flag synchronously, so it is stored before the service is started
        // below.
        app.getSharedPreferences("DownloadMaster", 0).edit().putBoolean("3g", true).commit();
        // With the 300000-byte file, this makes the download three times the recommended mobile
        // size.
        Settings.Global.putLong(app.getContentResolver(), Settings.Global.DOWNLOAD_RECOMMENDED_MAX_BYTES_OVER_MOBILE, 100000);
        try {
            DownloadApi.DownloadDatabase manager = DownloadManagerFactory.createManager(app);
            long id = manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/big.dcf"))
                .setDestinationUri(Uri.fromFile(new File(folder.getRoot(), "big.wsdcf"))).setTitle("Big"));
            // Enqueueing asks the app to start the service. getNextStartedService takes that
            // intent, and the controller runs onCreate and then onStartCommand with start id 1.
            ServiceController<DownloadingService> service =
                Robolectric.buildService(DownloadingService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            Intent prompt = null;
            // The transfer runs off the main thread, so the loop idles the main looper and polls
            // up to 100 times at 100 ms each, about 10 seconds, until an activity start appears.
            // If none appears, prompt stays null and the next assertion throws.
            for (int i = 0; i < 100 && prompt == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
                prompt = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(SizeLimitActivity.class.getName(), prompt.getComponent().getClassName());
            // the runner stores the pause, then the service, with nothing to run, is ended
            Thread.sleep(500);
            // Destroying the service and clearing the started-service list keeps the earlier start
            // intent from being picked up again by runService.
            service.destroy();
            shadowOf(app).clearStartedServices();

            // setup runs create, start and resume, so the dialog is already shown when
            // getLatestDialog is called.
            Robolectric.buildActivity(SizeLimitActivity.class, prompt).setup();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(app.getString(R.string.wifi_recommended_title),
                shadowOf(dialog).getTitle().toString());
            // The positive button lets the download go ahead, so runService must then report
            // SUCCESSFUL for the same id.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(DownloadApi.DownloadState.SUCCESSFUL.code, DownloadingServiceTest.runService(app, id));
        } finally {
            // Runs even when an assertion fails, so the server's port is always released.
            server.stop(0);
        }
    }

    @Test
    public void backingOutOfTheQuestionEndsTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadApi.DownloadDatabase manager = DownloadManagerFactory.createManager(app);
        long id = manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1:1/big.dcf"))
            .setDestinationUri(Uri.fromFile(new File(folder.getRoot(), "big.wsdcf"))).setTitle("Big"));
        // The activity gets the row's content URI, built from the enqueued id, and
        // isWifiRequired=true. The port-1 address is only stored, because no service is started in
        // this test.
        SizeLimitActivity activity = Robolectric.buildActivity(SizeLimitActivity.class, new Intent(app, SizeLimitActivity.class)
            .setData(ContentUris.withAppendedId(DownloadProvider.Downloads.CONTENT_URI, id)).putExtra("isWifiRequired", true)).setup().get();
        // cancel behaves like backing out of the dialog. Once the looper runs the resulting
        // callbacks, the activity must be finishing.
        ShadowAlertDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}

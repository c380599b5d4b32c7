/*
 * Plays files through ExPlayerActivity, built from the intent that PlayerIntent.createIntent
 * returns. The first test plays a plain file, changes speed through the speed buttons and the
 * speed dialog, and checks that the player's state survives pause and resume. The second test
 * writes a protected file whose header names a rights URL on a local server, and follows the
 * activity's request to DrmRightsActivity. A rights download there ends REJECTED; the test then
 * checks the refusal alert, that no ".rights" file was stored, and that only ESCAPING finishes the
 * player. The await helper alternates main-looper time with real sleeps, so work on other threads
 * can finish.
 */
package jp.co.ixnerex.toaster.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import jp.co.ixnerex.drm.android.rights.AcquisitionContract;
import jp.co.ixnerex.drm.android.stream.DcfWriter;
import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.PlayerIntent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExPlayerActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playsAPlainFileAndResumesItsPosition() throws Exception {
        File file = folder.newFile("sample.mp4");
        Files.write(file.toPath(), new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        Intent intent = PlayerIntent.MODULE$.createIntent(app, Uri.fromFile(file), null);
        // createIntent chooses ExPlayerActivity for this file.
        assertEquals(ExPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ExPlayerActivity> controller = Robolectric.buildActivity(ExPlayerActivity.class, intent).setup();
        ExPlayerActivity activity = controller.get();
        // Waits until player.n() exceeds zero, then runs three seconds of looper time. The value
        // read afterwards must not be lowered by the pause and resume below.
        await(() -> activity.player.n() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long position = activity.player.n();
        activity.findViewById(R.id.speedPlus).performClick();

        // After pause and resume, the speed set by one speedPlus click, 1.1, must still be in
        // place.
        controller.pause().resume();
        await(() -> activity.player.n() > 0);
        assertTrue(activity.player.n() >= position);
        assertEquals(1.1f, activity.player.h().b, 0f);
        activity.findViewById(R.id.speedText).performClick();
        // Picks item 15 of the speed dialog; one more speedPlus click is expected to give 2.0,
        // shown as "x2.0".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(15);
        activity.findViewById(R.id.speedPlus).performClick();
        assertEquals(2.0f, activity.player.h().b, 0f);
        assertEquals("x2.0", ((TextView) activity.findViewById(R.id.speedText)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void protectedFileEndsAtTheRefusedLicence() throws Exception {
        // Port 0 lets the system choose a free port, so the rights URL is built from the port
        // actually bound.
        HttpServer site = StandInServer.start(folder.newFolder("site"), 0);
        try {
            String rights = "http://127.0.0.1:" + site.getAddress().getPort() + "/rights";
            // The header names the content and its Rights-Issuer. That URL must come back
            // unchanged in the request extra checked below.
            File file = DcfWriter.write(folder.newFile("movie.dcf"), "cid:movie@test",
                    "Content-Name: Movie\r\nRights-Issuer: " + rights + "\r\n", new byte[64], new byte[16]);
            ActivityController<ExPlayerActivity> controller = Robolectric.buildActivity(ExPlayerActivity.class,
                    PlayerIntent.MODULE$.createIntent(app, Uri.fromFile(file), null)).setup();
            ExPlayerActivity activity = controller.get();
            await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(DrmRightsActivity.class.getName(), request.getComponent().getClassName());
            assertEquals(rights, request.getStringExtra("jp.co.ixnerex.drm.android.pub.RightsIssuer"));

            DrmRightsActivity page = Robolectric.buildActivity(DrmRightsActivity.class, request).setup().get();
            // Starts a download of the rights MIME type on the page's WebView. The page is
            // expected to finish with the REJECTED result code.
            shadowOf(findWebView(page)).getDownloadListener()
                    .onDownloadStart(rights, "", "", "application/vnd.wsdrm-rights", 0);
            await(page::isFinishing);
            int result = shadowOf(page).getResultCode();
            assertEquals(AcquisitionContract.AcquireOutcome.REJECTED.resultCode, result);

            // The result is delivered while the activity is stopped, and the activity is then
            // restarted, as on coming back from the rights page.
            controller.pause().stop();
            shadowOf(activity).receiveResult(request, result, null);
            controller.restart().resume();
            String refused = app.getString(R.string.wsdrm_typical_alert_aquireLicenseFailureMsg);
            await(() -> refused.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
            // The app's private file list must not contain a ".rights" entry after the refusal;
            // the list itself is the failure message.
            assertFalse(Arrays.toString(app.fileList()), Arrays.toString(app.fileList()).contains(".rights"));
            assertFalse(activity.isFinishing());
            // The refusal alone leaves the player open; the ESCAPING result code finishes it.
            shadowOf(activity).receiveResult(request, AcquisitionContract.AcquireOutcome.ESCAPING.resultCode, null);
            assertTrue(activity.isFinishing());
        } finally {
            site.stop(0);
        }
    }

    private static WebView findWebView(Activity activity) {
        // Takes the first child of the content frame. The cast fails unless DrmRightsActivity
        // places the WebView there directly.
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return (WebView) content.getChildAt(0);
    }

    /** Lets the main looper and the background tasks run until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds, each 10 ms of looper time and a 10 ms real sleep. The final
        // assertion fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}

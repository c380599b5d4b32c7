/*
 * Drives VideoPlayerActivity under Robolectric along two paths. For a plain local file, the
 * activity hands the file's URI to a VideoView and starts playback once it is prepared. Its
 * options menu then switches the scale type of its PlayerViewController and locks or frees the
 * screen orientation, each time showing a toast. For a protected stream served over local HTTP, it
 * asks another activity for a licence, using the rights issuer and content id read from the file,
 * and shows the licence-failure alert when that activity answers REJECTED. Conditions that hold
 * only after asynchronous work are passed to await.
 */
package jp.co.ixnerex.toaster.video;

import static jp.co.ixnerex.toaster.video.ExPlayerActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import jp.co.ixnerex.drm.android.rights.AcquisitionContract;
import jp.co.ixnerex.drm.android.stream.DcfWriter;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.PlayerIntent;
import jp.co.ixnerex.toaster.video.scale.VideoSurface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * Gives each test a fresh directory, deleted afterwards; it holds the sample file and the
     * served site.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playsAPlainFileScalesItAndLocksTheOrientation() throws Exception {
        // An empty file is enough, because the shadow VideoView only records the URI and the
        // playback state and decodes nothing.
        File file = folder.newFile("sample.mp4");
        // The player that PlayerIntent falls back to when the named one can't be loaded.
        Intent intent = PlayerIntent.MODULE$.createIntent(app, Uri.fromFile(file), null)
                .setClass(app, VideoPlayerActivity.class);
        // setup() takes the activity through create, start and resume, so the menu and the player
        // view exist.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView view = (VideoView) activity.getDrmView().getView();
        ShadowVideoView video = shadowOf(view);
        // Waits until the activity has handed exactly this file's URI to the view.
        await(() -> Uri.fromFile(file).toString().equals(video.getVideoURIString()));
        MediaPlayer player = new MediaPlayer();
        // Preparation is simulated by calling the listener the activity registered; the shadow
        // then records the start that the activity issues in response.
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        PlayerViewController surface = (PlayerViewController) activity.getDrmView();
        // Each click must be consumed by the activity. scale_outside sets OutsideScale, and
        // scale_type then moves it to InsideScale, which still counts as scalable.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.scale_outside));
        assertEquals(VideoSurface.OutsideScale.MODULE$, surface.getScaleType());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.scale_type));
        assertEquals(VideoSurface.InsideScale.MODULE$, surface.getScaleType());
        assertTrue(surface.isScalable());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.orientation_freeze));
        // Freezing only has to leave SENSOR for some fixed orientation; the latest toast tells
        // which mode was chosen.
        assertTrue(activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        assertEquals(app.getString(R.string.playerToast_orientationFreeze), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.orientation_sensor));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertEquals(app.getString(R.string.playerToast_orientationSensor), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void protectedStreamEndsAtTheRefusedLicence() throws Exception {
        File site = folder.newFolder("site");
        // Serves the site folder over HTTP. The port passed is 0, and the port actually bound is
        // read back from the server.
        HttpServer server = StandInServer.start(site, 0);
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // The file's headers name the content id and a Rights-Issuer URL on the same server,
            // each header line ending in CRLF.
            DcfWriter.write(new File(site, "movie.dcf"), "cid:stream@test",
                    "Rights-Issuer: " + base + "rights\r\n", new byte[64], new byte[16]);
            Intent intent = PlayerIntent.MODULE$.createIntent(app, Uri.parse(base + "movie.dcf"), null)
                    .setClass(app, VideoPlayerActivity.class);
            ActivityController<VideoPlayerActivity> controller =
                    Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
            VideoPlayerActivity activity = controller.get();
            // The licence request is an activity started for result; this waits until the activity
            // has issued it.
            await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Both values come from the file's headers and are passed on under the DRM library's
            // extra keys.
            assertEquals(base + "rights", request.getStringExtra("jp.co.ixnerex.drm.android.pub.RightsIssuer"));
            assertEquals("cid:stream@test", request.getStringExtra("jp.co.ixnerex.drm.android.pub.ContentUri"));

            // The result is delivered while the activity is stopped and is followed by restart and
            // resume, as when the user comes back from the licence screen.
            controller.pause().stop();
            shadowOf(activity).receiveResult(request, AcquisitionContract.AcquireOutcome.REJECTED.resultCode, null);
            controller.restart().resume();
            String refused = app.getString(R.string.wsdrm_typical_alert_aquireLicenseFailureMsg);
            // The refusal must end in an alert whose message is the licence-failure string.
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && refused.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        } finally {
            // Stops the server even when an assertion fails; a delay of 0 closes it at once.
            server.stop(0);
        }
    }
}

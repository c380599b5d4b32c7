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

import java.io.File;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.PlayerIntent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playsAPlainFileAndLocksTheOrientation() throws Exception {
        File file = folder.newFile("sample.mp4");
        // The player that PlayerIntent falls back to when the named one can't be loaded.
        Intent intent = PlayerIntent.MODULE$.createIntent(app, Uri.fromFile(file), null)
                .setClass(app, VideoPlayerActivity.class);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView view = (VideoView) activity.getDrmView().getView();
        ShadowVideoView video = shadowOf(view);
        await(() -> Uri.fromFile(file).toString().equals(video.getVideoURIString()));
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.orientation_freeze));
        assertTrue(activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.orientation_sensor));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }
}

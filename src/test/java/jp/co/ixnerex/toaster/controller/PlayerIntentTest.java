/*
 * Starts playback through the PlayerIntent object from a plain activity and reads back each
 * activity intent it launches. A network URI is expected to reach ExPlayerActivity with the play
 * and finish-on-complete flags and pass-through projection. A local file with a same-named JSON
 * file beside it should reach VideoPlayerActivity with the method and both angles taken from that
 * JSON's transform object. Option extras are looked up by the key OptionWriter builds for each
 * option.
 */
package jp.co.ixnerex.toaster.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import jp.co.ixnerex.toaster.video.ExPlayerActivity;
import jp.co.ixnerex.toaster.video.VideoPlayerActivity;
import jp.co.ixnerex.toaster.video.options.AngleOption;
import jp.co.ixnerex.toaster.video.options.FlagOption;
import jp.co.ixnerex.toaster.video.options.OptionWriter;
import jp.co.ixnerex.toaster.video.options.ProjectionOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileWriter;

/**
 * A stream plays in the player named by the resources with plain projection; a downloaded file
 * takes its projection from the metadata beside it, and a VR projection without a VR player
 * falls back to the built-in player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerIntentTest {
    /** The screen that starts the player: the launcher or the main screen. */
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Pops the oldest activity intent the screen started, so each call in the test sees the next
     * launch in order.
     */
    private Intent started() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void streamsAndFilesGetTheirPlayerAndProjection() throws Exception {
        Uri stream = Uri.parse("http://127.0.0.1:8765/sample.dcf");
        PlayerIntent.MODULE$.startPlayback(app, stream);
        Intent plain = started();
        assertEquals(ExPlayerActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(stream, plain.getData());
        assertTrue(plain.getBooleanExtra(OptionWriter.key(FlagOption.PLAY), false));
        assertTrue(plain.getBooleanExtra(OptionWriter.key(FlagOption.FINISH_ON_COMPLETE), false));
        assertEquals("pass_through", plain.getStringExtra(OptionWriter.key(ProjectionOption.METHOD)));

        File video = new File(app.getFilesDir(), "dome.dcf");
        video.createNewFile();
        // The metadata shares the video's base name with a .json suffix. Its dome_master, 90 and
        // 270 should come back as the method, the elevation angle and the view angle.
        try (FileWriter json = new FileWriter(new File(app.getFilesDir(), "dome.json"))) {
            json.write("{\"transform\": {\"method\": \"dome_master\", \"angle_of_elevation\": 90, \"angle_of_view\": 270}}");
        }
        PlayerIntent.MODULE$.startFilePlayback(app, video);
        Intent dome = started();
        assertEquals(VideoPlayerActivity.class.getName(), dome.getComponent().getClassName());
        assertEquals(Uri.fromFile(video), dome.getData());
        assertEquals("dome_master", dome.getStringExtra(OptionWriter.key(ProjectionOption.METHOD)));
        assertEquals(90, dome.getIntExtra(OptionWriter.key(AngleOption.ANGLE_OF_ELEVATION), 0));
        assertEquals(270, dome.getIntExtra(OptionWriter.key(AngleOption.ANGLE_OF_VIEW), 0));

        // A stream played after the file must not inherit the dome projection; it returns to
        // pass_through.
        PlayerIntent.MODULE$.startPlayback(app, stream);
        assertEquals("pass_through", started().getStringExtra(OptionWriter.key(ProjectionOption.METHOD)));
    }
}

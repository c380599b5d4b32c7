/*
 * Launches a toaster:stream link through StealthLaunchActivity under two screen-size qualifiers
 * and checks where it lands. At w1000dp-h1600dp the launcher starts DrawerActivity, and building
 * that activity with the same link shows the unsupported-screen dialog once the looper runs. At
 * w1280dp-h800dp, which is the limit turned sideways, the player activity starts directly.
 */
package jp.co.ixnerex.toaster.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.StealthLaunchActivity;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;
import jp.co.ixnerex.toaster.video.ExPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * URI commands run only on screens within support_screen_maximum_dp (800 x 1280 dp, either way
 * round); on a larger screen the launcher hands the intent to the main screen, which checks again.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportScreenCheckerTest {

    /**
     * Builds the launcher with a VIEW intent for a stream link and returns the class name of the
     * first activity it started. It throws if nothing was started.
     */
    private static String launched() {
        Activity launcher = Robolectric.buildActivity(StealthLaunchActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("toaster:stream:http://127.0.0.1:8765/sample.dcf"))).setup().get();
        return Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @Config(qualifiers = "w1000dp-h1600dp")
    public void aLargerScreenRunsNoCommandAndShowsItsDialog() {
        // 1000 dp exceeds 800 and 1600 exceeds 1280, and neither fits when swapped, so the command
        // is not run here.
        assertEquals(DrawerActivity.class.getName(), launched());
        Activity main = Robolectric.buildActivity(DrawerActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("toaster:stream:http://127.0.0.1:8765/sample.dcf"))).setup().get();
        // The dialog is posted to the main looper, so one second of clock time is idled before it
        // is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.support_screen_unsupported),
                Shadows.shadowOf(dialog).getMessage().toString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void aScreenAtTheLimitsRunsTheCommand() {
        // 1280 x 800 equals the 800 x 1280 limit with width and height swapped, so the limit is
        // inclusive and applies either way round.
        assertEquals(ExPlayerActivity.class.getName(), launched());
    }
}

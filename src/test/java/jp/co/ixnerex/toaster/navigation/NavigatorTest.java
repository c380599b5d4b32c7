/*
 * Builds DrawerActivity with a second external storage shadowed in, and counts the
 * MoveFolderByPcDialog fragments it holds after start. A library folder with one video file is
 * placed on the second storage's root. The test expects one dialog on the first launch and none on
 * the second, so whatever the activity records after the first warning has to outlast that
 * activity instance. The static field second links the test to the shadow, and it must be set
 * before the activity is built.
 */
package jp.co.ixnerex.toaster.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import jp.co.ixnerex.toaster.content.MoveFolderByPcDialog;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NavigatorTest.SecondStorage.class)
public class NavigatorTest {
    /**
     * Static because Robolectric creates the shadow instance itself, so a static field is how it
     * reaches test state. While it is null, getExternalFilesDirs keeps its normal result.
     */
    public static File second;

    /** The host's part: a second storage (an SD card) with the app's folder on it, once second is set. */
    @Implements(className = "android.app.ContextImpl")
    public static class SecondStorage extends ShadowContextImpl {
        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // The primary directory stays at index 0 and the second storage's folder sits at index
            // 1.
            return second == null ? super.getExternalFilesDirs(type) : new File[] {super.getExternalFilesDir(type), second};
        }
    }

    private static int warnings() {
        Activity activity = Robolectric.buildActivity(DrawerActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Advances the main looper by one second, so work posted during setup has run before the
        // fragments are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int count = 0;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            count += fragment instanceof MoveFolderByPcDialog ? 1 : 0;
        }
        return count;
    }

    @Test
    public void firstLaunchWarnsOfTheReadOnlyLibraryOnce() throws Exception {
        File root = ShadowEnvironment.addExternalDir("sd2");
        second = new File(root, "Android/data/jp.co.ixnerex.toaster/files");
        second.mkdirs();
        // Marks the second storage as mounted; the folder above matches the app's files path on
        // that volume.
        ShadowEnvironment.setExternalStorageState(second, Environment.MEDIA_MOUNTED);
        File library = new File(root, "Toaster/video");
        library.mkdirs();
        new File(library, "movie.mp4").createNewFile();

        assertEquals(1, warnings());
        assertEquals(0, warnings());
    }
}

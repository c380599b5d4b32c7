/*
 * Runs ExternalStorageChecker.checkDownloadLimit against a phone-like storage layout. The storage
 * directories come from StorageDirectories, and the mount lines come from a shadow that replaces
 * readVfatMounts with a list the test fills. The traced results are: 4 for 2 GiB to the second
 * directory; 1 for 3 GiB to the primary external storage; 2 when no mount matches; 3 on vfat, or
 * on sdfat whose options name vfat; and 4 on exfat.
 */
package jp.co.ixnerex.toolbox.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import jp.co.ixnerex.drm.android.os.StorageDirectories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric applies shadows only to instrumented classes, so the checker's own package must be
 * listed for PhoneMounts to take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExternalStorageCheckerTest.PhoneMounts.class,
        instrumentedPackages = "jp.co.ixnerex.toolbox.storage")
public class ExternalStorageCheckerTest {

    /** The vfat/exfat lines of a phone's /proc/mounts, which this host lacks. */
    @Implements(ExternalStorageChecker.class)
    public static class PhoneMounts {
        /**
         * Static, so the shadow and the test share one list; it is cleared before the
         * mount-dependent checks.
         */
        static final ArrayList<ProcMounts.MountEntry> lines = new ArrayList<ProcMounts.MountEntry>();

        @Implementation
        protected static ArrayList<ProcMounts.MountEntry> readVfatMounts() {
            return lines;
        }
    }

    @Test
    public void checkDownloadLimitTellsDefaultDirUnknownMountVfatOverflowAndOk() {
        Context context = RuntimeEnvironment.getApplication();
        StorageDirectories.init(context);
        ExternalStorageChecker checker = new ExternalStorageChecker(context);
        // 3L << 30 is 3 GiB, or 3,221,225,472 bytes; the 1L << 31 below is 2 GiB, or 2,147,483,648
        // bytes.
        long big = 3L << 30;
        // Index 1 is the second directory after StorageDirectories.init, and it is used here as
        // the card.
        String card = StorageDirectories.paths().get(1);
        String out = card + "/Movies";

        // Made while the list is still empty, so the 2 GiB answer needs no mount line.
        assertEquals(4, checker.checkDownloadLimit(1L << 31, out));
        assertEquals(1, checker.checkDownloadLimit(big, Environment.getExternalStorageDirectory() + "/Movies"));
        PhoneMounts.lines.clear();
        assertEquals(2, checker.checkDownloadLimit(big, out));
        String name = new File(card).getName();
        // The mount point ends in the card directory's name, which is enough for the checker to
        // match it.
        PhoneMounts.lines.add(ProcMounts.MountEntry.parse("/dev/block/vold/179:65 /mnt/media_rw/" + name + " vfat rw,relatime 0 0"));
        assertEquals(3, checker.checkDownloadLimit(big, out));
        PhoneMounts.lines.set(0, ProcMounts.MountEntry.parse("/dev/block/vold/179:65 /mnt/media_rw/" + name + " exfat rw,relatime 0 0"));
        assertEquals(4, checker.checkDownloadLimit(big, out));
        PhoneMounts.lines.set(0, ProcMounts.MountEntry.parse("/dev/block/vold/179:65 /mnt/media_rw/" + name + " sdfat rw,fs=vfat 0 0"));
        assertEquals(3, checker.checkDownloadLimit(big, out));
    }
}

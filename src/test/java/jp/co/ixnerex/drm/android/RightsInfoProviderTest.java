/*
 * Saves three licence records in RightsStore, then checks what DrmFactory's Drm reports for them
 * through rightsFor and which of them RightsInfoProvider.removeRights deletes. Each DCF file only
 * carries a content id, which rightsFor reads through info to find the record saved under that id.
 * A content id with no saved record gives null.
 */
package jp.co.ixnerex.drm.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import java.io.File;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.drm.android.rights.DrmFactory;
import jp.co.ixnerex.drm.android.rights.OpenerFactory;
import jp.co.ixnerex.drm.android.rights.RightsLimit;
import jp.co.ixnerex.drm.android.stream.DcfWriter;

import org.joda.time.b_2;
import org.joda.time.n;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RightsInfoProviderTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void summarisesStoredLicencesAndDeletesTheUnusableOnes() throws Exception {
        // The device's id, which Android sets and Robolectric leaves out.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        long now = System.currentTimeMillis();
        File counted = dcf("cid:counted");
        File used = dcf("cid:used");
        File interval = dcf("cid:interval");
        // cid:counted has two uses, valid from one day before now to one day after, so now falls
        // inside its range.
        save("cid:counted", 2, new b_2(now - DAY), new b_2(now + DAY), null);
        // cid:used has zero uses, and the test expects it to be unusable.
        save("cid:used", 0, null, null, null);
        // cid:interval has only a one-day interval, stored in the record's zone field.
        save("cid:interval", null, null, null, new n(DAY));

        DrmFactory.Drm drm = DrmFactory.create(context);
        RightsLimit limit = drm.rightsFor(info(counted), true);
        assertEquals(Integer.valueOf(2), limit.count);
        assertEquals(Long.valueOf(now + DAY), limit.range.end);
        assertEquals(RightsLimit.LimitState.INSIDE, limit.range.evaluateState());
        assertTrue(limit.isUsable());
        assertFalse(drm.rightsFor(info(used), true).isUsable());
        assertEquals(RightsLimit.LimitState.UNLIMITED, drm.rightsFor(info(interval), true).range.getState());
        // With false, the interval record gets a range whose start and end are exactly DAY apart;
        // with true, its range reports UNLIMITED.
        RightsLimit window = drm.rightsFor(info(interval), false);
        assertEquals(DAY, window.range.end - window.range.start);
        // No record was saved for cid:none.
        assertNull(drm.rightsFor(info(dcf("cid:none")), false));

        // RightsManager (DeleteFilesTask's way in) keeps the Application of the first test that asked for it.
        new RightsInfoProvider(context).removeRights(counted);
        // removeRights deletes only the unusable record: afterwards the counted licence is still
        // usable and the used one has no record.
        new RightsInfoProvider(context).removeRights(used);
        assertTrue(drm.rightsFor(info(counted), true).isUsable());
        assertNull(drm.rightsFor(info(used), true));
    }

    private File dcf(String contentId) throws Exception {
        return DcfWriter.write(folder.newFile(), contentId, "Content-Name: A\r\n", new byte[16], new byte[16]);
    }

    private static ContentInfo info(File file) {
        return OpenerFactory.create().open(file);
    }

    /**
     * A null argument leaves that field of the record null; issued is always set.
     */
    private void save(String contentId, Integer uses, b_2 start, b_2 end, n interval) throws Exception {
        RightsStore.RightsRecord record = new RightsStore.RightsRecord();
        record.uses = uses;
        record.startDate = start;
        record.endDate = end;
        record.issued = new b_2();
        record.zone = interval;
        new RightsStore(context).save(contentId, record);
    }
}

/*
 * Checks the license text built from a play count and a date range, each of which may be absent.
 * describe builds that limit from nullable parts, where null means no bound, and asks
 * LicenseMessages for its text. In the expected strings, two lines are separated by "|".
 */
package jp.co.ixnerex.toaster.content;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

import jp.co.ixnerex.drm.android.rights.RightsLimit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseMessagesTest {

    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000; the ranges sit one or two days from now, so
     * they fall clearly in the past or the future.
     */
    private static final long DAY = 86400000L;

    private static String describe(Integer count, Long start, Long end) {
        Context context = RuntimeEnvironment.getApplication();
        RightsLimit limit = new RightsLimit(count, RightsLimit.DateRange.of(
            start == null ? null : new Date(start), end == null ? null : new Date(end)));
        return new LicenseMessages(context).describeLicense(limit).a("|");
    }

    @Test
    public void describesOneBoundedLimitAlone() {
        long now = System.currentTimeMillis();
        // A null limit means no license at all, unlike a limit with no bounds, which never
        // expires.
        assertEquals("License: Not acquired", new LicenseMessages(RuntimeEnvironment.getApplication()).describeLicense(null).a("|"));
        assertEquals("License: Never expires", describe(null, null, null));
        assertEquals("Plays left: 3", describe(3, null, null));
        // A count of 0 reads None rather than 0.
        assertEquals("Plays left: None", describe(0, null, null));
        assertEquals("License: Expired", describe(null, now - 2 * DAY, now - DAY));
        assertEquals("License: Not yet valid", describe(null, now + DAY, now + 2 * DAY));
    }

    @Test
    public void describesBothLimitsOrNotValidWhenEitherIsSpent() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        Date end = new Date(now + DAY);
        String until = "Valid until: " + DateFormat.getDateFormat(context).format(end) + " " + DateFormat.getTimeFormat(context).format(end);
        // A range from a day ago to a day ahead plus 2 plays shows both, the end date and time
        // first.
        assertEquals(until + "|Plays left: 2", describe(2, now - DAY, end.getTime()));
        // Either spent bound, an expired range or 0 plays, turns the whole license into Not valid,
        // even when the other bound is fine.
        assertEquals("License: Not valid", describe(2, now - 2 * DAY, now - DAY));
        assertEquals("License: Not valid", describe(0, now - DAY, end.getTime()));
    }
}

/*
 * Answers rights queries from RightsRecords stored under a content path. getRightsInfo turns a
 * record into a RightsLimit of remaining uses and a date range. removeRights opens a DCF file to
 * get its path and deletes the stored record unless getRightsStatus reports it as usable.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.drm.android.rights.RightsInfoSource;
import jp.co.ixnerex.drm.android.rights.RightsLimit;
import jp.co.ixnerex.drm.android.stream.DcfFileOpener;

public final class RightsInfoProvider implements RightsInfoSource.Provider {
    private Context context;

    public RightsInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Codes: 1 for null info or a read failure, 3 when no record file exists, 2 for an invalid
     * record, 0 for a valid one. FileNotFoundException must be caught before IOException because
     * it is a subclass.
     */
    private int getRightsStatus(ContentInfo info) {
        if (info == null) {
            return 1;
        }
        RightsStore.RightsRecord rights;
        try {
            RightsStore store = createStore();
            rights = store.load(info.path);
        } catch (FileNotFoundException ex) {
            return 3;
        } catch (IOException ex) {
            return 1;
        }
        if (!rights.isValid()) {
            return 2;
        }
        return 0;
    }

    private RightsStore createStore() {
        return new RightsStore(context);
    }

    @Override
    public final RightsLimit getRightsInfo(ContentInfo content, boolean permitExceptBlockedCases) {
        if (content == null) {
            return null;
        }
        RightsStore.RightsRecord rights;
        try {
            RightsStore store = createStore();
            rights = store.load(content.path);
        } catch (IOException ex) {
            return null;
        }
        Date start = null;
        Date end = null;
        // In strict mode the stored dates are merged with the window that the interval opens from
        // issued. A missing start becomes issued and a missing end becomes issued plus the
        // interval. When both values exist, the a() comparison decides which one is kept.
        if (!permitExceptBlockedCases) {
            // The window opened by the interval starts no earlier than the issue time.
            org.joda.time.b_2 s = rights.startDate;
            // Issued takes part only when an interval was stored.
            org.joda.time.b_2 issued = rights.zone == null ? null : rights.issued;
            if (s == null || issued != null && s.a(issued)) {
                s = issued;
            }
            if (s != null) {
                start = s.c();
            }
            org.joda.time.b_2 e = rights.endDate;
            org.joda.time.b_2 z = rights.zone == null ? null : rights.issued.a(rights.zone);
            if (e == null || z != null && !e.a(z)) {
                e = z;
            }
            if (e != null) {
                end = e.c();
            }
        } else {
            // In lenient mode only the explicit start and end dates are used.
            if (rights.startDate != null) {
                start = rights.startDate.c();
            }
            if (rights.endDate != null) {
                end = rights.endDate.c();
            }
        }
        final RightsLimit.DateRange range = RightsLimit.DateRange.of(start, end);
        return new RightsLimit(rights.uses, range);
    }

    @Override
    public final void removeRights(File dcf) {
        DcfFileOpener opener = new DcfFileOpener();
        ContentInfo info = opener.open(dcf);
        // Records that are invalid, unreadable or missing are deleted, while valid ones are kept.
        if ((info != null) && getRightsStatus(info) != 0) {
            createStore().delete(info.path);
        }
    }
}

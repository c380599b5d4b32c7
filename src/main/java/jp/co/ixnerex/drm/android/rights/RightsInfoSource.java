package jp.co.ixnerex.drm.android.rights;

import java.io.File;

/**
 * Licence summaries for lists, and licence clean-up when content is deleted.
 */
public final class RightsInfoSource {

    private RightsInfoSource() {
    }

    public interface Provider {
        /**
         * null when the content or its licence is missing. With permitExceptBlockedCases the
         * licence interval is left out of the dates.
         */
        RightsLimit getRightsInfo(ContentInfo content, boolean permitExceptBlockedCases);

        /** Deletes the licence of a DCF file unless it is still valid. */
        void removeRights(File dcf);
    }
}

package jp.co.ixnerex.drm.android.rights;

import android.app.Activity;
import android.content.Intent;

/**
 * What the player hands the licence web page, and the result codes that page returns.
 */
public final class AcquisitionContract {

    private AcquisitionContract() {
    }

    public static final class AcquireRequest {
        /** The content ID; the licence is stored under it. */
        public final String contentUri;
        public final String rightsIssuer;

        public AcquireRequest(String contentUri, String rightsIssuer) {
            this.contentUri = contentUri;
            this.rightsIssuer = rightsIssuer;
        }

        /**
         * Puts the extras that the licence web page reads.
         */
        public Intent fillIntent(Intent intent) {
            return intent.putExtra("jp.co.ixnerex.drm.android.pub.ContentUri", contentUri)
                    .putExtra("jp.co.ixnerex.drm.android.pub.RightsIssuer", rightsIssuer);
        }
    }

    public static enum AcquireOutcome {
        ACQUIRED(Activity.RESULT_OK),
        /** Left the page without a licence, also when the system cancelled it. */
        ESCAPING(Activity.RESULT_CANCELED),
        REJECTED(Activity.RESULT_FIRST_USER);

        public final int resultCode;

        AcquireOutcome(int resultCode) {
            this.resultCode = resultCode;
        }

        public static AcquireOutcome fromCode(int resultCode) {
            for (AcquireOutcome o : values()) {
                if (o.resultCode == resultCode) {
                    return o;
                }
            }
            return null;
        }
    }
}

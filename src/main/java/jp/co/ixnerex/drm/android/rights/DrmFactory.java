package jp.co.ixnerex.drm.android.rights;

import android.content.Context;

import jp.co.ixnerex.drm.android.RightsInfoProvider;

/**
 * Creates the licence lookup that lists use.
 */
public final class DrmFactory {

    private DrmFactory() {
    }

    public static Drm create(Context context) {
        return new Drm(new RightsInfoProvider(context));
    }

    public static final class Drm {
        private final RightsInfoSource.Provider provider;

        Drm(RightsInfoSource.Provider provider) {
            this.provider = provider;
        }

        /**
         * The licence summary of the content, or null. hideInterval leaves the licence interval
         * out of the dates.
         */
        public RightsLimit rightsFor(ContentInfo content, boolean hideInterval) {
            return provider.getRightsInfo(content, hideInterval);
        }
    }
}

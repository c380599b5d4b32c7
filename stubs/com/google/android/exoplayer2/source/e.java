// Stands in for ExoPlayer 2's ExtractorMediaSource: the media to play, by URI.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public class e {
    /** The constructor that ExtractorMediaSource.Factory calls; the last argument is the synthetic-accessor marker. */
    public e(Uri uri, com.google.android.exoplayer2.j.m dataSourceFactory,
            com.google.android.exoplayer2.e.c_2 extractorsFactory, int minLoadableRetryCount,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, byte unused) {
    }

    /** ExtractorMediaSource.Factory; its fields are read and written directly. */
    public static final class a_2 {
        /** dataSourceFactory */
        public final com.google.android.exoplayer2.j.m a;
        /** extractorsFactory */
        public com.google.android.exoplayer2.e.c_2 b;
        /** customCacheKey */
        public String c;
        /** tag */
        public Object d;
        /** minLoadableRetryCount */
        public int e;
        /** continueLoadingCheckIntervalBytes */
        public int f;
        /** isCreateCalled */
        public boolean g;

        public a_2(com.google.android.exoplayer2.j.m dataSourceFactory) {
            this.a = dataSourceFactory;
        }
    }
}

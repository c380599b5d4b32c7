// Stands in for ExoPlayer 2's AdaptiveTrackSelection; only its factory is used.
package com.google.android.exoplayer2.i;

public class a_2 {

    /** AdaptiveTrackSelection.Factory */
    public static class a_3 {
        public a_3(com.google.android.exoplayer2.j.k bandwidthMeter) {
        }
    }
}

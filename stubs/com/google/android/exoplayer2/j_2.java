// Stands in for ExoPlayer 2's ExoPlayerFactory.
package com.google.android.exoplayer2;

public final class j_2 {
    private j_2() {}

    /** newSimpleInstance */
    public static af a(g_2 renderersFactory, com.google.android.exoplayer2.i.c trackSelector) {
        return new af();
    }
}

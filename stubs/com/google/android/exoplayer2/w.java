// Stands in for ExoPlayer 2's PlaybackParameters: the playback speed.
package com.google.android.exoplayer2;

public final class w {
    /** speed */
    public final float b;

    public w(float speed) {
        this.b = speed;
    }
}

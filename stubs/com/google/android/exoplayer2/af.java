// Stands in for ExoPlayer 2's SimpleExoPlayer: a player that decodes nothing but keeps its state (position,
// play-when-ready, playback parameters, playback state) and tells its listeners when that state changes.
package com.google.android.exoplayer2;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public class af {
    private final CopyOnWriteArrayList<y.a_2> listeners = new CopyOnWriteArrayList<>();
    private w parameters = new w(1.0f);
    private boolean playWhenReady;
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    private int state = 1;
    private long positionMs;
    /** Clock time at which positionMs was taken. */
    private long positionTime = SystemClock.elapsedRealtime();

    /** addListener */
    public final void a(y.a_2 listener) { listeners.add(listener); }

    /** setPlayWhenReady */
    public final void a(boolean playWhenReady) {
        positionMs = n();
        this.playWhenReady = playWhenReady;
    }

    /** seekTo */
    public final void a(long positionMs) {
        this.positionMs = positionMs;
        positionTime = SystemClock.elapsedRealtime();
        for (y.a_2 l : listeners) l.f();
    }

    /** setPlaybackParameters */
    public final void a(w parameters) {
        positionMs = n();
        this.parameters = parameters;
        for (y.a_2 l : listeners) l.a(parameters);
    }

    /** prepare: the source is taken as loaded at once. */
    public final void a(com.google.android.exoplayer2.source.e source, boolean resetPosition, boolean resetState) {
        if (resetPosition) positionMs = 0;
        positionTime = SystemClock.elapsedRealtime();
        setState(2);
        setState(3);
    }

    private void setState(int state) {
        this.state = state;
        for (y.a_2 l : listeners) l.a_(state);
    }

    /** getCurrentPosition: advances with the clock at the playback speed while ready and playing. */
    public final long n() {
        long now = SystemClock.elapsedRealtime();
        if (state == 3 && playWhenReady) {
            positionMs += (long) ((now - positionTime) * parameters.b);
        }
        positionTime = now;
        return positionMs;
    }

    /** getPlaybackParameters */
    public final w h() { return parameters; }

    /** release */
    public final void i() {
        positionMs = n();
        setState(1);
        listeners.clear();
    }
}

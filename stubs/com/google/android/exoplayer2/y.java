// Stands in for ExoPlayer 2's Player interface; only its default event listener is used.
package com.google.android.exoplayer2;

public interface y {

    /** Player.DefaultEventListener: every event is ignored unless overridden. */
    abstract class a_2 {
        /** onPlayerError */
        public void a(h_2 error) {}

        /** onPlayerStateChanged: 1 idle, 2 buffering, 3 ready, 4 ended. */
        public void a_(int playbackState) {}

        /** onPlaybackParametersChanged */
        public void a(w parameters) {}

        /** onSeekProcessed */
        public void f() {}
    }
}

// Stands in for ExoPlayer 2's DefaultTrackSelector.
package com.google.android.exoplayer2.i;

public class c {
    public c(a_2.a_3 trackSelectionFactory) {
    }
}

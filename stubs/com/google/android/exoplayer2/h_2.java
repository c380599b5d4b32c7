// Stands in for ExoPlayer 2's ExoPlaybackException.
package com.google.android.exoplayer2;

public class h_2 extends Exception {
}

// Stands in for ExoPlayer 2's DefaultBandwidthMeter.
package com.google.android.exoplayer2.j;

public class k {
}

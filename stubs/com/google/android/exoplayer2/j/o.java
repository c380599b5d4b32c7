// Stands in for ExoPlayer 2's DefaultHttpDataSourceFactory.
package com.google.android.exoplayer2.j;

public class o {
    public o(String userAgent, k listener) {
    }
}

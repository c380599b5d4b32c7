// Stands in for ExoPlayer 2's Assertions.
package com.google.android.exoplayer2.k;

public final class a_2 {
    private a_2() {}

    /** checkArgument */
    public static void a(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}

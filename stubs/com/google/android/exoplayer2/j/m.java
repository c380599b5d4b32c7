// Stands in for ExoPlayer 2's DefaultDataSourceFactory.
package com.google.android.exoplayer2.j;

import android.content.Context;

public class m {
    public m(Context context, k listener, o baseFactory) {
    }
}

package jp.co.ixnerex.toaster.video.widget;

import android.net.Uri;

import scala.ab;

/**
 * What the widgets need from the activity that plays the video.
 */
public final class PlayerHost {
    private PlayerHost() {
    }

    public interface TaskFactoryProvider {
        /**
         * The URI being played, from which seek thumbnails are decoded; empty when none.
         */
        ab<Uri> taskFactory();
    }
}

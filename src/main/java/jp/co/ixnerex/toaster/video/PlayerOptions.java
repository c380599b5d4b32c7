package jp.co.ixnerex.toaster.video;

import android.content.Intent;

import jp.co.ixnerex.toaster.video.options.FlagOption;
import jp.co.ixnerex.toaster.video.options.OptionWriter;

/**
 * Reading side of the launch options that OptionWriter puts into a player intent.
 */
public final class PlayerOptions {

    private PlayerOptions() {
    }

    /**
     * The launch flags the player reads. A flag that is absent reads as false.
     */
    public static final class LaunchArgs {
        final boolean finishOnEnd;
        final boolean playWhenReady;

        public LaunchArgs(Intent intent) {
            finishOnEnd = intent.getBooleanExtra(OptionWriter.key(FlagOption.FINISH_ON_COMPLETE), false);
            playWhenReady = intent.getBooleanExtra(OptionWriter.key(FlagOption.PLAY), false);
        }
    }
}

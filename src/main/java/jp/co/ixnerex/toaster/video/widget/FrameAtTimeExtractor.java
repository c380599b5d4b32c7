/*
 * Given the source's cached MediaMetadataRetriever, grabs the frame at the owner's time.
 * frameTimeMs is in milliseconds, so it is multiplied by 1000 into the microseconds getFrameAtTime
 * expects: 2500 ms becomes 2,500,000 µs.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.media.MediaMetadataRetriever;

import scala.ap;

// フレーム画像を取得する
public final class FrameAtTimeExtractor extends scala.e.f implements ap
{
    private final FrameRetriever owner;

    public FrameAtTimeExtractor(FrameRetriever g) { owner = g; }

    @Override
    public final Object apply(Object o) {
        MediaMetadataRetriever screenShotTaker = (MediaMetadataRetriever) o;
        // OPTION_CLOSEST_SYNC returns the nearest sync frame, which can lie some way from the
        // exact time.
        return screenShotTaker.getFrameAtTime(1000L * owner.frameTimeMs,
                                              MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }
}

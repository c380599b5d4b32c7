/*
 * Fetches one frame bitmap for a source at a millisecond time. It runs a FrameRetriever through
 * HappyWidgetUtils.timed, together with a FrameLogger and a label that gives the time in seconds.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.graphics.Bitmap;

import scala.ah;
import scala.ap;
import scala.collection.immutable.an;

// 時間からフレーム画像を取り出す
public final class FrameFetcher extends scala.e.a_2 implements ap
{
    private final ThumbnailWidget.ThumbnailSource source;
    private final int frameTimeMs;

    public FrameFetcher(ThumbnailWidget.ThumbnailSource s, int f) {
        source = s;
        frameTimeMs = f;
    }

    @Override
    public final Object apply() {
        ThumbnailWidget.ThumbnailSource d = source;
        int b = frameTimeMs;

        FrameLogger logger = new FrameLogger(d);
        String pattern = ah.a("getFrameAtTime(%.3f)");
        an format = new an(pattern);
        Object[] args = new Object[1];
        double seconds = b;
        // Converts milliseconds to seconds for the label. For example, 12345 formats as
        // getFrameAtTime(12.345).
        args[0] = seconds / 1000.0;
        return (Bitmap) HappyWidgetUtils.timed(logger, format.format(ah.a((Object) args)), new FrameRetriever(d, b));
    }
}

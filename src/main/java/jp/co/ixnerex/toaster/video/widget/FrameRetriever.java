/*
 * Runs a FrameAtTimeExtractor on the source's cached MediaMetadataRetriever through useValue, so
 * each grab restarts the release timer. frameTimeMs is public because the extractor reads it.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.graphics.Bitmap;

import scala.ap;

public final class FrameRetriever extends scala.e.a_2 implements ap
{
    private final ThumbnailWidget.ThumbnailSource source;
    public final int frameTimeMs;

    public FrameRetriever(ThumbnailWidget.ThumbnailSource d, int b) {
        this.source = d;
        this.frameTimeMs = b;
    }

    @Override
    public final Object apply() {
        return (Bitmap) source.retrieverCache.useValue(new FrameAtTimeExtractor(this));
    }
}

/*
 * Takes the bitmap a ThumbnailDecodeTask produced and hands pendingBitmap a
 * ThumbnailDisplayCallback for it. That callback takes an int, and pendingBitmap is where
 * ImageTagUpdater records the latest seek position.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.graphics.Bitmap;

import scala.ap;
import scala.e.x;

public final class BitmapDisplayHandler extends scala.e.f implements ap
{
    final ThumbnailWidget.ThumbnailThrottle.ThumbnailRequest request;

    public BitmapDisplayHandler(ThumbnailWidget.ThumbnailThrottle.ThumbnailRequest r) { this.request = r; }

    @Override
    public final Object apply(Object o) {
        Bitmap bitmap = (Bitmap) o;
        ThumbnailWidget.ThumbnailThrottle.INSTANCE.pendingBitmap.g(new ThumbnailDisplayCallback(this, bitmap));
        return x.a;
    }
}

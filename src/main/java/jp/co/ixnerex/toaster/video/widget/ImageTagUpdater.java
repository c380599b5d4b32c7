/*
 * Decides whether a seek position should start a new thumbnail decode, using the shared
 * ThumbnailThrottle. It records every position in pendingBitmap but launches a ThumbnailDecodeTask
 * only when the throttle allows. The request holds the ImageView weakly.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

import scala.ap;
import scala.aq;
import scala.e.x;

public final class ImageTagUpdater extends scala.e.f implements ap
{
    private final ProgressThumbnailHandler owner;
    private final ImageView imageView;

    public ImageTagUpdater(ProgressThumbnailHandler handler, ImageView i) {
        this.owner = handler;
        this.imageView = i;
    }

    @Override
    public final Object apply(Object o) {
        ThumbnailWidget.ThumbnailSource source = (ThumbnailWidget.ThumbnailSource) o;
        ThumbnailWidget.ThumbnailThrottle throttle = ThumbnailWidget.ThumbnailThrottle.INSTANCE;
        ImageView view = imageView;
        int position = owner.position;
        // Recorded before the throttle check, so a decode that finishes later is fitted against
        // the newest position even when this position itself is skipped.
        throttle.pendingBitmap = new aq<>(position);
        long now = System.currentTimeMillis();
        // 読み込み中が 1 件以下、前回から 250ms 以上経過し、位置が 3 秒を超えて離れたときだけ読み込む
        if ( throttle.inFlightCount <= 1 && 250L < now - throttle.lastLoadTime ) {
            double delta = position - throttle.lastLoadPosition;
            double seconds = delta / 1000.0;
            // Comparing squares tests for more than 3 seconds in either direction. From 10000 to
            // 13500 ms gives 3.5 s and 12.25 > 9, so a load starts; to 12000 gives 4 < 9, so it is
            // skipped.
            if (3.0 * 3.0 < seconds * seconds) {
                throttle.lastLoadTime = now;
                throttle.lastLoadPosition = position;
                ThumbnailWidget.ThumbnailThrottle.ThumbnailRequest req = new ThumbnailWidget.ThumbnailThrottle.ThumbnailRequest(position, new WeakReference<>(view));

                // Raised before execute. ThumbnailDecodeTask lowers it in a finally block, so a
                // failed decode still frees its slot.
                ThumbnailWidget.ThumbnailThrottle.INSTANCE.adjustInFlight(1);
                new ThumbnailDecodeTask(req).execute1(source);
            }
        }
        return x.a;
    }
}

/*
 * For a thumbnail ImageView and a seek position in milliseconds, pairs the listener's
 * pendingSource with a SourceLoader, which builds a source and stores it back there. It then hands
 * the result and the view to ImageTagUpdater.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.ImageView;

import scala.ap;
import scala.e.x;

public final class ProgressThumbnailHandler extends scala.e.f implements ap
{
    private final ThumbnailWidget.SeekBarListener seekListener;
    public final int position;

    public ProgressThumbnailHandler(ThumbnailWidget.SeekBarListener l, int p) {
        seekListener = l;
        position = p;
    }

    @Override
    public final Object apply(Object o) {
        ImageView imageView = (ImageView) o;
        ThumbnailWidget.SeekBarListener listener = seekListener;
        listener.pendingSource.b(new SourceLoader(listener)).g(new ImageTagUpdater(this, imageView));
        return x.a;
    }
}

/*
 * Sets the owning ThumbnailTextUpdater's text on the TextView it is applied to, finishing the
 * time-label update for a seek.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.TextView;

import scala.ap;
import scala.e.x;

public final class ThumbnailTextSetter extends scala.e.f implements ap
{
    private final ThumbnailTextUpdater owner;

    public ThumbnailTextSetter(ThumbnailTextUpdater b) {
        owner = b;
    }

    @Override
    public final Object apply(Object o) {
        ((TextView) o).setText(owner.text);
        return x.a;
    }
}

/*
 * Ends a drag for the MediaController's own seek listener. It replays the stored progress through
 * SeekProgressNotifier, resets pendingProgress, then calls onStopTrackingTouch.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.SeekBar;

import scala.aa;
import scala.ab;
import scala.ap;
import scala.e.x;

public final class SeekStopNotifier extends scala.e.f implements ap
{
    private final ThumbnailWidget.SeekBarListener owner;
    public final SeekBar bar;

    public SeekStopNotifier(ThumbnailWidget.SeekBarListener e, SeekBar b) {
        owner = e;
        bar = b;
    }

    @Override
    public final Object apply(Object o) {
        SeekBar.OnSeekBarChangeListener l = (SeekBar.OnSeekBarChangeListener) o;
        // Progress goes first so the listener knows the final position before it sees the stop.
        owner.pendingProgress.g(new SeekProgressNotifier(this, l));
        // Reset to the value the constructor starts with, so a later stop does not replay this
        // drag's progress.
        owner.pendingProgress = (ab<Object>) (ab) aa.MODULE$;

        l.onStopTrackingTouch(bar);
        return x.a;
    }
}

/*
 * Forwards a stored progress value to another OnSeekBarChangeListener as a change on the owner's
 * SeekBar. SeekStopNotifier uses it to replay the drag's last progress before the stop event.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.SeekBar;

import scala.ap;
import scala.e.x;
import scala.e.y;

public final class SeekProgressNotifier extends scala.e.k implements ap
{
    private final SeekStopNotifier owner;
    private final SeekBar.OnSeekBarChangeListener listener;

    public SeekProgressNotifier(SeekStopNotifier e, SeekBar.OnSeekBarChangeListener l) {
        owner = e;
        listener = l;
    }

    @Override
    public final Object apply(Object o) {
        apply$mcVI$sp(y.e(o));
        return x.a;
    }

    @Override
    public final void apply$mcVI$sp(int p) {
        // fromUser is true because pendingProgress is only stored for user-made changes.
        listener.onProgressChanged(owner.bar, p, true);
    }
}

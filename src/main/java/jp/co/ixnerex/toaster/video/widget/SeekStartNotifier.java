/*
 * Relays onStartTrackingTouch for this SeekBar to the listener it is applied to. SeekBarListener
 * reads that listener from MediaController's mSeekListener field.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.SeekBar;

import scala.ap;
import scala.e.x;

public final class SeekStartNotifier extends scala.e.f implements ap
{
    private final SeekBar bar;

    public SeekStartNotifier(SeekBar b) {
        this.bar = b;
    }

    @Override
    public final Object apply(Object o) {
        ((SeekBar.OnSeekBarChangeListener) o).onStartTrackingTouch(bar);
        return x.a;
    }
}

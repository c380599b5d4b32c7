/*
 * Builds a ThumbnailSource for the host context by giving the task factory a
 * ThumbnailSourceFactory. It stores the result in pendingSource, so later seeks reuse it, and
 * returns it.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;

import scala.ap;

public final class SourceLoader extends scala.e.a_2 implements ap
{
    private final ThumbnailWidget.SeekBarListener seekListener;

    public SourceLoader(ThumbnailWidget.SeekBarListener l) {
        seekListener = l;
    }

    @Override
    public final Object apply() {
        ThumbnailWidget.SeekBarListener listener = seekListener;
        Context context = seekListener.thumbnailBar.host.context;
        // The host context must implement PlayerHost.TaskFactoryProvider, or this cast throws
        // ClassCastException.
        listener.pendingSource = ((PlayerHost.TaskFactoryProvider) context).taskFactory().a(new ThumbnailSourceFactory(context));

        return seekListener.pendingSource;
    }
}

/*
 * Writes a message to the ThumbnailSource's debug logger. FrameFetcher gives it to
 * HappyWidgetUtils.timed for frame grabs.
 */
package jp.co.ixnerex.toaster.video.widget;

import scala.ap;

public final class FrameLogger extends scala.e.f implements ap
{
    private final ThumbnailWidget.ThumbnailSource source;
    public FrameLogger(ThumbnailWidget.ThumbnailSource d) { source = d; }

    @Override
    public final Object apply(Object o) {
        String message = (String) o;
        return source.logger.debug(message);
    }
}

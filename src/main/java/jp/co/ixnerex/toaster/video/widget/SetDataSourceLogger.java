/*
 * Writes a message to the ThumbnailSource's debug logger. RetrieverCreator passes it to
 * HappyWidgetUtils.timed around setDataSource.
 */
package jp.co.ixnerex.toaster.video.widget;

import scala.ap;

public final class SetDataSourceLogger extends scala.e.f implements ap
{
    private final ThumbnailWidget.ThumbnailSource source;

    public SetDataSourceLogger(ThumbnailWidget.ThumbnailSource d) { this.source = d; }

    @Override
    public final Object apply(Object o) {
        String message = (String) o;
        return source.logger.debug(message);
    }
}

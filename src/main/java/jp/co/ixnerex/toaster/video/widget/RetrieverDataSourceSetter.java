/*
 * Points a MediaMetadataRetriever at the source's URI and sends the source's user agent as a
 * User-Agent header. It builds a one-entry header map and passes it as a java.util.Map to
 * setDataSource. RetrieverCreator runs it through HappyWidgetUtils.timed and releases the
 * retriever if it throws.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.media.MediaMetadataRetriever;

import java.util.Map;

import scala.ag;
import scala.ah;
import scala.ap;
import scala.aw;
import scala.collection.a.a_2$b;
import scala.collection.immutable.u;
import scala.collection.immutable.v;
import scala.e.x;

public final class RetrieverDataSourceSetter extends scala.e.d implements ap
{
    private final ThumbnailWidget.ThumbnailSource source;
    private final MediaMetadataRetriever retriever;

    public RetrieverDataSourceSetter(ThumbnailWidget.ThumbnailSource d, MediaMetadataRetriever r) {
        source = d;
        retriever = r;
    }

    @Override
    public final Object apply() {
        apply$mcV$sp();
        return x.a;
    }

    @Override
    public final void apply$mcV$sp() {
        v mapFactory = ah.MODULE$.a;
        aw[] headers = new aw[1];
        headers[0] = ag.d.a(ah.c("User-Agent"), source.userAgent);
        u headerMap = (u) mapFactory.a(ah.a((Object[]) headers));
        String uri = source.dataUri.toString();
        // This is the setDataSource overload that takes a URI string plus request headers, which
        // is how the User-Agent reaches the network request.
        retriever.setDataSource(uri, (Map) new scala.collection.a.d.a_2(scala.collection.a.e.MODULE$, new a_2$b(headerMap)).a());
    }
}

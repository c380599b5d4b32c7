/*
 * Decodes one seek thumbnail in the background. doInBackground1 runs FrameFetcher for the
 * request's time, logs failures and returns null for them, and lowers the in-flight count in every
 * case. onPostExecute passes the result to BitmapDisplayHandler.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.graphics.Bitmap;

import jp.co.ixnerex.toolbox.storage.SingleArgAsyncTask;
import scala.ac;
import scala.g.b_2;
import scala.g.d_2;
import scala.z;

// バックグランドでサムネイルをデコードする
public final class ThumbnailDecodeTask extends SingleArgAsyncTask<ThumbnailWidget.ThumbnailSource, Void, Bitmap>
{
    private final ThumbnailWidget.ThumbnailThrottle.ThumbnailRequest request;

    public ThumbnailDecodeTask(ThumbnailWidget.ThumbnailThrottle.ThumbnailRequest r) {
        this.request = r;
    }

    @Override
    public final Bitmap doInBackground1(ThumbnailWidget.ThumbnailSource source) {
        Bitmap bitmap;
        try {
            int frameTime = request.frameTime;
            b_2 result = scala.g.a.e.a().b(new FrameFetcher(source, frameTime));
            // Results of type scala.g.i hold the bitmap, and d_2 results hold the thrown error;
            // any other result type throws z.
            if (result instanceof scala.g.i) {
                bitmap = (Bitmap) ((scala.g.i) result).a;
            } else {
                if (!(result instanceof d_2)) {
                    throw new z(result);
                }
                Throwable error = (Throwable) ((d_2) result).a;
                // A failed grab is logged at info level and yields null instead of propagating.
                source.logger.info("catch: ", error);
                bitmap = null;
            }
        } finally {
            // Kept in finally so the count ImageTagUpdater raised is lowered even if fetching
            // throws. Otherwise inFlightCount would stay high and ImageTagUpdater's at-most-1
            // check would block every later load.
            ThumbnailWidget.ThumbnailThrottle.INSTANCE.adjustInFlight(-1);
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        ac.a(bitmap).g(new BitmapDisplayHandler(request));
    }
}

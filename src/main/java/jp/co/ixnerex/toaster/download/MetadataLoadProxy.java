/*
 * Loads content metadata for a URL in a task, caches successful results under that URL, and hands
 * every result to callback. MetadataLoadTask runs ContentMetadataLoader in doInBackground1; in
 * onPostExecute it stores a success in cache and then calls deliver with the item. deliver wraps
 * the item and result in a MetadataResultApplier, which calls onError or onSuccess on the
 * listener. DlStartClerk also reads cache itself and calls deliver directly for hits.
 */
package jp.co.ixnerex.toaster.download;

import android.content.Context;
import android.net.Uri;

import jp.co.ixnerex.drm.android.ui.ContentMetadataLoader;
import jp.co.ixnerex.drm.android.ui.ExtendedContentInfo;
import jp.co.ixnerex.toolbox.storage.SingleArgAsyncTask;

import scala.aa;
import scala.ab;
import scala.ap;
import scala.e.x;
import scala.g.d_2;
import scala.g.i;
import scala.l;
import scala.z;

public final class MetadataLoadProxy {
    /**
     * Keyed by content URL; only successful loads are stored, so a failed URL is loaded again on
     * the next request.
     */
    public final android.support.v4.g.g<String, ExtendedContentInfo> cache;
    /**
     * Package-visible so that DlStartClerk can swap it in subscribe and unsubscribe; it starts as
     * aa.MODULE$, the value unsubscribe restores.
     */
    ab<DownloadListener2> callback;

    public MetadataLoadProxy(android.support.v4.g.g<String, ExtendedContentInfo> cache) {
        this.cache = cache;
        this.callback = (ab<DownloadListener2>) (ab) aa.MODULE$;
    }

    public final void deliver(DownloadItem item, scala.g.b_2<Throwable, ExtendedContentInfo> result) {
        callback.g(new MetadataResultApplier(item, result));
    }

    public static final class MetadataResultApplier extends scala.e.f<DownloadListener2, x> implements ap {
        private final DownloadItem task;
        private final scala.g.b_2 result;

        public MetadataResultApplier(final DownloadItem task, final scala.g.b_2 result) {
            this.task = task;
            this.result = result;
        }

        @Override
        public final x apply(DownloadListener2 listener) {
            // A d_2 result goes to onError and an i result to onSuccess; any other type throws z.
            if (result instanceof d_2) {
                listener.onError(task, (Throwable) ((d_2) result).a);
            } else {
                if (!(result instanceof i)) {
                    throw new z(result);
                }
                listener.onSuccess(task, (ExtendedContentInfo) ((i) result).a);
            }

            return x.a;
        }
    }

    public static final class MetadataLoadTask
            extends SingleArgAsyncTask<Uri, Void, scala.g.b_2<Throwable, ExtendedContentInfo>> {
        private final MetadataLoadProxy proxy;
        private final DownloadItem item;
        public final String url;
        public final Context appContext;

        public MetadataLoadTask(MetadataLoadProxy outer, final DownloadItem item,
                final String url, final Context appContext) {
            this.proxy      = outer;
            this.item       = item;
            this.url        = url;
            this.appContext = appContext;
        }

        @Override
        public final scala.g.b_2<Throwable, ExtendedContentInfo> doInBackground1(Uri uri) {
            return scala.g.a.e.a().b(new MetadataLoad(uri));
        }

        @Override
        public final void onPostExecute(scala.g.b_2<Throwable, ExtendedContentInfo> result) {
            scala.g.b_2.a_2 projection = new scala.g.b_2.a_2<>(result);
            l store = new ProxyDelivery();
            scala.g.b_2 either = projection.a;
            // 成功時のみキャッシュへ格納
            if (!(either instanceof d_2)) {
                if (!(either instanceof i)) {
                    throw new z(either);
                }
                store.apply(((i) either).a);
            }

            proxy.deliver(item, result);
        }

        private final class ProxyDelivery extends scala.e.f<ExtendedContentInfo, ExtendedContentInfo> implements ap {
            public static final long serialVersionUID = 0L;

            @Override
            public final ExtendedContentInfo apply(ExtendedContentInfo arg) {
                return proxy.cache.a(url, arg);
            }
        }

        private final class MetadataLoad extends scala.e.a_2<ExtendedContentInfo> implements ap {
            public static final long serialVersionUID = 0L;
            private final Uri uri;

            public MetadataLoad(Uri uri) {
                this.uri = uri;
            }

            @Override
            public final ExtendedContentInfo apply() {
                // Creates a new loader for each load and gives it the application context captured
                // when the task was built.
                return new ContentMetadataLoader().loadMetadata(appContext, uri);
            }
        }
    }
}

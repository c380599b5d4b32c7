/*
 * Function object that takes a callback and returns a DeferredCallback bound to this wrapper. The
 * callback is therefore called later with the handler's listener instead of being called now.
 */
package jp.co.ixnerex.toaster.browser;

import scala.ap;

public final class SubscriberWrapper extends scala.e.f implements ap {
    final DownloadHandler
                     handler;
    public SubscriberWrapper(DownloadHandler handler) {
        super();
        this.handler = handler;
    }
    @Override
    public final Object apply(Object callbackObject) {
        scala.l callback = (scala.l) callbackObject;
        return new DeferredCallback(SubscriberWrapper.this, callback);
    }
}

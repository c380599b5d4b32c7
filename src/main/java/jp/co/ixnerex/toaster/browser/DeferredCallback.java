/*
 * Zero-argument action that, when run, passes the HandlerProvider held by the wrapped
 * SubscriberWrapper's DownloadHandler to the stored callback. SubscriberWrapper creates it, so the
 * listener field is read when the action runs, not when it is built.
 */
package jp.co.ixnerex.toaster.browser;

import scala.ap;
import scala.e.x;

public final class DeferredCallback extends scala.e.d implements ap {
    public DeferredCallback(SubscriberWrapper wrapper, scala.l callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }
   
    private final SubscriberWrapper wrapper;
    private final scala.l callback;
    
    @Override
    public final Object apply() {
        apply$mcV$sp();
        return x.a;
    }
    
    @Override
    public final void apply$mcV$sp() {
        callback.apply(wrapper.handler.listener);
    }
}

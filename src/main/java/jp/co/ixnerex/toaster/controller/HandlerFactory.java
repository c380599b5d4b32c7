/*
 * Finds the HandlerProvider registered in the activity's dialog host and returns its Handler
 * through ListenerFunction. The activity must also be an android.support.v4.a.i, or the cast
 * throws ClassCastException.
 */
package jp.co.ixnerex.toaster.controller;

import android.os.Handler;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import scala.ah;

public abstract class HandlerFactory {
    public static Handler createHandler(ActivityCallbacks.ActivityListener activity) {
        TypedOption dialogHost = DialogRegistry.of(((android.support.v4.a.i) activity).m());
        scala.d.i handlerClass = scala.d.l.a(MessageHub.HandlerProvider.class);
        ComponentLookup.lookup();
        return (Handler) dialogHost.castTo(handlerClass)
                  .a(new ActivityCallbacks.ActivityListener.ListenerFunction())
                  .a(ah.MODULE$.d);
    }
}

/*
 * Creates WeakMessageHandler instances, each wrapping the given listener in a new WeakReference.
 */
package jp.co.ixnerex.toolbox.bundle;

import android.os.Message;

import java.lang.ref.WeakReference;

import scala.e.x;
import scala.l;

public final class WeakMessageHandlerFactory {

    private WeakMessageHandlerFactory() {}

    public static WeakMessageHandler create(final l<Message, x> listener) {

        // The WeakReference is the only reference the handler keeps. The caller must hold the
        // listener strongly for as long as messages should reach it.
        return new WeakMessageHandler(new WeakReference<l<Message, x>>(listener));
    }

    //----------------------------------------------------------------
    //  Singleton
    //----------------------------------------------------------------

    public static WeakMessageHandlerFactory MODULE$ = new WeakMessageHandlerFactory();
}

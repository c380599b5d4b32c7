/*
 * An Android Handler that passes each received Message to a listener it holds only through a
 * WeakReference. Once the listener is no longer strongly reachable elsewhere, incoming messages
 * are dropped.
 */
package jp.co.ixnerex.toolbox.bundle;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import scala.ac;
import scala.ap;
import scala.e.x;
import scala.l;

public final class WeakMessageHandler extends Handler {

    /**
     * Being weak, this reference does not keep the listener alive while messages wait in the
     * queue.
     */
    private final WeakReference<l<Message, x>> listenerRef;

    public WeakMessageHandler(final WeakReference<l<Message, x>> listenerRef) {

        this.listenerRef = listenerRef;
    }

    @Override
    public void handleMessage(final Message message) {

        /** Passes the message to the listener, if it is still reachable. */
        final class Dispatch extends scala.e.f implements ap {

            @Override
            public Object apply(final Object o) {
                ((l) o).apply(message);
                // x.a is what Dispatch.apply returns after calling the listener.
                return x.a;
            }
        }
        // listenerRef.get() returns null once the listener is collected. The result is wrapped by
        // ac.MODULE$.a and handed to Dispatch through g.
        ac.MODULE$.a(listenerRef.get()).g(new Dispatch());
    }
}

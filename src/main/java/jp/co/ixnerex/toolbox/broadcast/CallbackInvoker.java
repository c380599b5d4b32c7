/*
 * Calls a subscription's callback with that subscription's own action string.
 */
package jp.co.ixnerex.toolbox.broadcast;

import scala.ap;
import scala.e.x;

public final class CallbackInvoker extends scala.e.f implements ap {

	@Override public Object apply(Object arg0) {
		final ActionReceiver.Subscription consume = (ActionReceiver.Subscription)arg0;
		consume.callback.apply(consume.action);
		return x.a;
	}
	
}

/*
 * Creates ActionReceivers, either from a ready subscription collection or from a single action and
 * a no-argument callback.
 */
package jp.co.ixnerex.toolbox.broadcast;

import scala.ah;
import scala.collection.bk;
import scala.collection.c.bm;
import scala.e.x;
import scala.f_2;

public final class ReceiverFactory {

	public static ReceiverFactory MODULE$ = null;

	static {
		new ReceiverFactory();
	}

	private ReceiverFactory() {
		MODULE$ = this;
	}

	public static ActionReceiver create(final String action, final f_2<x> callback) {
		// The single subscription is built by SubscriptionFactory.create, put into a one-element
		// array and passed through ah.a to form the collection.
		final bm bunch = ah.a((Object[]) new ActionReceiver.Subscription[]{ActionReceiver.SubscriptionFactory.create(action, callback)});
		return create(bunch);
	}

	public static ActionReceiver create(final bk<ActionReceiver.Subscription> bunch) {
		return new ActionReceiver(bunch);
	}

}

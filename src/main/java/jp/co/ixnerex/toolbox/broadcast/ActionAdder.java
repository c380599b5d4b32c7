/*
 * Adds the action of each subscription it receives to the IntentFilter given at construction.
 * ActionReceiver uses it while building its filter.
 */
package jp.co.ixnerex.toolbox.broadcast;

import android.content.IntentFilter;

import scala.ap;
import scala.e.x;

public final class ActionAdder extends scala.e.f implements ap {
	public ActionAdder(final IntentFilter filter) {
		this.filter = filter;
	}
	private final IntentFilter filter;
	@Override public Object apply(Object arg0) {
		final ActionReceiver.Subscription consume = (ActionReceiver.Subscription)arg0;
		filter.addAction(consume.action);
		return x.a;
	}
}

/*
 * Tests whether a subscription's action equals the action of the intent given at construction. Two
 * null actions match; a null on one side alone does not.
 */
package jp.co.ixnerex.toolbox.broadcast;

import android.content.Intent;

import scala.ap;

public final class ActionMatcher extends scala.e.f implements ap {
	
	public ActionMatcher(final Intent intent) {
		this.intent = intent;
	}

	private final Intent intent;
	
	@Override public Object apply(Object arg0) {
		final String subscriptionAction = ((ActionReceiver.Subscription) arg0).action;
		final String intentAction = intent.getAction();
		return subscriptionAction == null ? intentAction == null : subscriptionAction.equals(intentAction);
	}
	
}

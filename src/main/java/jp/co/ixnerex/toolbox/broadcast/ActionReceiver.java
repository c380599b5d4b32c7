/*
 * A broadcast receiver that routes incoming intents to a fixed collection of action subscriptions.
 * register builds an IntentFilter holding every subscribed action, then registers this receiver
 * with it. onReceive keeps the subscriptions whose action equals the intent's action and runs each
 * one's callback with that action.
 */
package jp.co.ixnerex.toolbox.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;

import scala.ap;
import scala.collection.bk;
import scala.e.x;
import scala.f_2;
import scala.l;

public final class ActionReceiver extends BroadcastReceiver {

	/**
	 * Package-private so helpers in this package can read it. It is fixed for the receiver's
	 * lifetime.
	 */
	final bk<Subscription> subscriptions;

	public ActionReceiver(final bk<Subscription> subscriptions) {
		this.subscriptions = subscriptions;
	}

	private IntentFilter buildFilter() {
		class FilterCallback extends scala.e.f implements ap {
			@Override public Object apply(Object arg0) {
				IntentFilter filter = (IntentFilter) arg0;
				subscriptions.a(new ActionAdder(filter));
				return x.a;
			}
		}
		// ObjectTaps.tap receives a fresh filter together with FilterCallback, which adds the
		// subscribed actions to the filter it is given.
		return ObjectTaps.tap(new IntentFilter(), new FilterCallback());
	}

	public Intent register(ContextWrapper context) {
		final IntentFilter filter = buildFilter();
		// The return value is whatever registerReceiver yields, which is null when no sticky
		// broadcast matches.
		return context.registerReceiver(this, filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The ActionMatcher goes to subscriptions.i. CallbackInvoker then goes to the a method of
		// the result.
		subscriptions.i(new ActionMatcher(intent)).a(new CallbackInvoker());
	}

	public interface ReceiverHost {
		ActionReceiver getReceiver();
		void register();
		void unregister();
	}
	
	public interface ReceiverHolder {
		ActionReceiver receiver();
		void release();
		void detach();
	}

	public static final class SubscriptionFactory {

		/**
		 * Set by the static initializer through the constructor.
		 */
		public static SubscriptionFactory MODULE$ = null;

		static {
			new SubscriptionFactory();
		}

		public static Subscription create(final String action, final f_2<x> callback) {

			// Adapts a no-argument callback to the one-argument shape a Subscription needs,
			// discarding the action string.
			class ThunkCallback extends scala.e.f implements ap {
				private final f_2<?> thunk;
				public ThunkCallback(f_2<?> thunk) { this.thunk = thunk; }
				@Override public Object apply(Object arg0) {
					thunk.apply$mcV$sp();
					return x.a;
				}
			}

			return new Subscription(action, new ThunkCallback(callback));
		}

		/**
		 * Use this when the callback needs the action string itself.
		 */
		public static Subscription createWith(final String action, final l<String,x> callback) {
			return new Subscription(action, callback);
		}

		public SubscriptionFactory() {
			MODULE$ = this;
		}

	}

	public static final class Subscription {

		public Subscription(final String action, final l<String,x> callback) {
			this.action = action;
	        this.callback = callback;
		}

		final String action;
        final l<String, x> callback;

    }

}

/*
 * Wraps a manager of type android.support.v4.a.n with two conveniences. One runs a body against
 * the transaction object from manager.a() and then calls c() on it. The other looks up an item by
 * tag and narrows it through DialogRegistry.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.support.v4.a.t;

import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ab;

final public class FragmentHelper {

    public final android.support.v4.a.n manager;

    public FragmentHelper(android.support.v4.a.n manager) {
        this.manager = manager;
    }

    /**
     * The body's result is returned only after c() has run on the transaction. If the body throws,
     * c() is never reached.
     */
    public final <A> A withTransaction(scala.l<t, A> body) {
        t transaction = manager.a();
        A result = (A) body.apply(transaction);
        transaction.c();
        return result;
    }

    public final <A extends android.support.v4.a.i> ab<A> findFragment(String tag, scala.d.i<A> tags) {
        return DialogRegistry.of(manager.a(tag)).castTo(tags);
    }
}

/*
 * Ignores its first argument, unboxes the second to an int through y.e, and passes it to the
 * wrapped callback's apply$mcVI$sp.
 */
package jp.co.ixnerex.toolbox.broadcast;

import scala.ap;
import scala.e.n;
import scala.e.x;
import scala.e.y;
import scala.l;

public final class IntCallback extends n implements ap {

	public IntCallback(final l callback) {
		super();
		this.callback = callback;
	}

	private final l callback;

	@Override
	public Object a(Object arg0, Object arg1) {
		final int which = y.e(arg1);
		callback.apply$mcVI$sp(which);
		return x.a;
	}

}

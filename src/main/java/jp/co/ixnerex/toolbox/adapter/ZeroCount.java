/*
 * A zero-argument function whose boxed and unboxed forms both return 0.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

public final class ZeroCount extends scala.e.c implements ap {
	@Override public Object apply() {
		return apply$mcI$sp();
	}

	@Override public int apply$mcI$sp() {
		return 0;
	}
}

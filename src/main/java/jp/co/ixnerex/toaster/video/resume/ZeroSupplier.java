/*
 * No-argument function that always yields int 0, boxed when called through apply.
 */
package jp.co.ixnerex.toaster.video.resume;

import scala.ap;

public final class ZeroSupplier extends scala.e.c implements ap{
	@Override
	public Object apply() {
		return apply$mcI$sp();
	}
	@Override
	public int apply$mcI$sp() {
		return 0;
	}
}

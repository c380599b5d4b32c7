/*
 * Supplies the int 0, boxed through apply, as the fallback drawable id;
 * setCompoundDrawablesWithIntrinsicBounds reads 0 as no drawable.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import scala.ap;

public final class DrawerZeroSupplier extends scala.e.c implements ap {
	@Override
	public final Object apply() {
		return apply$mcI$sp();
	}

	@Override
	public final int apply$mcI$sp() {
		return 0;
	}
}

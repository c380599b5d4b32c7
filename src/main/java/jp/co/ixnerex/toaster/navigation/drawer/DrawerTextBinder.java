/*
 * Fills a drawer row's TextView from one DrawerListElement, setting the title as text and the
 * element's drawable id, or 0 when it has none, as the left compound drawable.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.widget.TextView;

import scala.ap;
import scala.e.f;
import scala.e.x;
import scala.e.y;

public final class DrawerTextBinder extends f implements ap {
	private final DrawerListElement item;

	public DrawerTextBinder(DrawerListElement item) {
		this.item = item;
	}

	@Override
	public final Object apply(Object obj) {
        TextView textView = (TextView) obj;
		textView.setText(item.title);
		// Passing 0 for the other three sides, and for a missing icon, clears any drawable a
		// recycled row still had.
		textView.setCompoundDrawablesWithIntrinsicBounds(
			y.e(item.drawableOption.a(new DrawerZeroSupplier())), 0, 0, 0);
		return x.a;
	}
}

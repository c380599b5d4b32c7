/*
 * Maps a list position to the list view's item id at that position, turning checked positions into
 * download ids for deletion.
 */
package jp.co.ixnerex.toaster.download.activity;

import scala.ap;
import scala.e.y;

public final class PositionIdMapper extends scala.e.i implements ap {
	private final ListActionModeCallback callback;

	public PositionIdMapper(ListActionModeCallback c) {
		callback = c;
	}

	@Override
	public Object apply(Object position) {
		// The generic entry point unboxes the position and boxes the result as a Long.
		return Long.valueOf(apply$mcJI$sp(y.e(position)));
	}

	@Override
	public long apply$mcJI$sp(int position) {
		long id = callback.listView().getItemIdAtPosition(position);
		
		return id;
	}
}

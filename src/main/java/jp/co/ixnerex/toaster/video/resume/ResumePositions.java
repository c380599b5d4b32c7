/*
 * Reads a position by key: unboxes store.findPosition(key).a(...) with a ZeroSupplier, which
 * yields 0.
 */
package jp.co.ixnerex.toaster.video.resume;

import scala.e.y;

public abstract class ResumePositions {
	public static int readPosition(ResumeStore store, String key){
		return y.e(store.findPosition(key).a(new ZeroSupplier()));
	}
}

/*
 * Predicate that passes any non-null argument and rejects null.
 */
package jp.co.ixnerex.toaster.video.scale;

import scala.ap;
import scala.aw;

public final class NonNullFilter extends scala.e.f implements ap{

	@Override
	public Boolean apply(Object v1) {
		return (aw<Object, Object>)v1 != null;
	}
}

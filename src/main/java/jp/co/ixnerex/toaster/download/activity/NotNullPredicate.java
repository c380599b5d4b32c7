/*
 * Returns true for any non-null pair and false for null.
 */
package jp.co.ixnerex.toaster.download.activity;

import scala.ap;
import scala.aw;

public final class NotNullPredicate extends scala.e.f implements ap {
	@Override
	public Object apply(Object value) {
		return (aw)value != null;
	}
}

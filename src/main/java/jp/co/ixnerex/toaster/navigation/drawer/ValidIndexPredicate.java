/*
 * True when the aw's i() value is at least zero; for example, 2 passes and -1 does not.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import scala.ap;
import scala.aw;
import scala.e.f;

public final
class ValidIndexPredicate extends f implements ap {
	@Override
	public Object apply(Object o) {
		aw pair = (aw) o;
		return pair.i() >= 0;
	}
}

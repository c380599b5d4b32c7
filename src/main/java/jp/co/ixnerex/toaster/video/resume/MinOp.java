/*
 * Two-argument int function: it unboxes object arguments with y.e and passes both to ak.MODULE$.b.
 */
package jp.co.ixnerex.toaster.video.resume;

import scala.ap;
import scala.e.ak;
import scala.e.y;

public final class MinOp extends scala.e.o implements ap{
	@Override
	public int a(int v1, int v2) {
		return ak.MODULE$.b(v1, v2);
	}
	@Override
	public Object a(Object v1, Object v2){
		return a(y.e(v1), y.e(v2));
	}
}

/*
 * Two-argument function that unboxes both values through scala.e.y.e and combines them with
 * scala.c.t.b. MediaFileFilter folds the extension lengths with it, starting from 0.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

/**
 * 二つの整数から一方を選ぶ畳み込み用の関数。
 */
public final class IntMinimum extends scala.e.o implements ap {
	@Override
	public final int a(int p1, int p2) {
		return scala.c.t.b(p1, p2);
	}
	
	@Override
	public final Object a(Object o1, Object o2) {
		return a(scala.e.y.e(o1), scala.e.y.e(o2));
	}
}

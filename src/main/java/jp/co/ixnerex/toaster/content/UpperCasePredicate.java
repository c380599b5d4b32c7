/*
 * Predicate that unboxes its argument to a char through scala.e.y.b and returns
 * Character.isUpperCase for it as a Boolean.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

/**
 * 大文字かどうか調べる。
 */
public final class UpperCasePredicate extends scala.e.f<Object, Object> implements ap {
	@Override
	public final Object apply(Object c) {
		char c1 = scala.e.y.b(c);
		boolean b = Character.isUpperCase(c1);
		return Boolean.valueOf(b);
	}
}

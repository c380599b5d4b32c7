/*
 * Predicate that is true when no character of the string satisfies UpperCasePredicate. It negates
 * scala.collection.ag.c applied to the wrapped string; MediaFileFilter uses it to check its
 * extension list.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

/**
 * 大文字を含まない文字列かどうか調べる。
 */
public final class NoUpperCasePredicate extends scala.e.f implements ap {
	/**
	 * 大文字のない文字列か調べる。
	 * 
	 * @param name 対象の文字列
	 */
	@Override
	public final Object apply(Object name) {
		String name2 = scala.ah.a((String)name);
		
		UpperCasePredicate pr3 = new UpperCasePredicate();
		boolean b3 = scala.collection.ag.c(new scala.collection.immutable.an(name2), pr3);
		
		return Boolean.valueOf(!b3);
	}
}

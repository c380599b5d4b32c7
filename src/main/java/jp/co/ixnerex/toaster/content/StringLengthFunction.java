/*
 * Returns the length of a String argument boxed as an Integer; for example, ".dcf" gives 4.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

/**
 * 対象の文字列の文字列長を返す。
 */
public final class StringLengthFunction extends scala.e.f implements ap {
	@Override
	public final Object apply(Object o) {
		String str = (String)o;
		int i = str.length();
		return Integer.valueOf(i);
	}
}

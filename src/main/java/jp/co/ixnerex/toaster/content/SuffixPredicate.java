/*
 * Holds a candidate string and, when applied to an extension, reports whether that string ends
 * with it. The comparison is case-sensitive. For example, a held "a.dcf" gives true for ".dcf" and
 * false for ".wsdcf".
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

/**
 * 保持する文字列が対象の拡張子で終わるか調べる。
 */
public final class SuffixPredicate extends scala.e.f implements ap {
	private final String suffix;
	
	public SuffixPredicate(String suffix) {
		super();
		
		this.suffix = suffix;
	}
	
	/**
	 * 保持する文字列が対象の拡張子で終わるか調べる。
	 * 
	 * @param ext 拡張子
	 */
	@Override
	public final Object apply(Object ext) {
		String str = (String)ext;
		String str2 = this.suffix;
		boolean result = str2.endsWith(str);
		return Boolean.valueOf(result);
	}
}

/*
 * Singleton built in its static initializer. It decides which files count as media by their
 * extension and supplies the metadata file extensions. The constructor builds the accepted list
 * (.wsdcf and .dcf), folds their lengths into longestExtensionLength, and checks the list with
 * NoUpperCasePredicate. isMediaFile requires a regular file and then tests the lower-cased,
 * length-limited name against each extension with SuffixPredicate.
 */
package jp.co.ixnerex.toaster.content;

import java.io.File;

import scala.collection.bk;
import scala.collection.bl;

/**
 * メディアファイルの判定と、付随するファイルの拡張子を扱う。
 */
public final class MediaFileFilter {
	/**
	 * ofFile and ofFolder do the same thing: each wraps the given file in a new NamedFile.
	 */
	public static NamedFile ofFile(File parentFolder) {
		return new NamedFile(parentFolder);
	}
	
	public static NamedFile ofFolder(File parentFolder) {
		return new NamedFile(parentFolder);
	}

	/**
	 * 指定したフォルダと名前によってファイルを生成する。
	 * 
	 * @param base ベースとなるフォルダ
	 * @param name ベースフォルダ内の名前
	 */
	public static CachedFile ofPathAndName(String base, String name) {
		return new CachedFile(new File(base), name);
	}

	/** メディアファイル拡張子。*/
	final String contentExtension;
	/** 受け入れる拡張子一覧。*/
	private final bk<String> extensions;
	/** 拡張子の判定に使う、ファイル名末尾の文字数。*/
	private final int longestExtensionLength;
	
	/** XMLファイルの拡張子。*/
	final String xmlExtension;
	/** JSONファイルの拡張子。*/
	final String jsonExtension;
	
	/**
	 * MODULE$ is assigned before the fields are set, so code reached from this constructor already
	 * sees the instance.
	 */
	private MediaFileFilter() {
		super();
		
		MODULE$ = this;
		this.contentExtension = ".wsdcf";
		this.xmlExtension = ".xml";
		this.jsonExtension = ".json";
		
		bl bl1 = bl.MODULE$;
		this.extensions = (bk<String>)(
				bk)bl1.a(
						scala.ah.a((Object[])new String[]{
								contentExtension,
								".dcf"}));
		// Maps each extension through StringLengthFunction and folds the lengths with IntMinimum
		// starting from 0. The result is the length hasMediaExtension passes along with the name.
		this.longestExtensionLength = scala.e.y.e(
				extensions.b(new StringLengthFunction(), bl.MODULE$.a())
						.c(Integer.valueOf(0), new IntMinimum()));
		
		// 拡張子に大文字が含まれないことを検査する。
		scala.ah.a(extensions.b(new NoUpperCasePredicate()));
	}
	
	/**
	 * 受け入れる拡張子であるか調べる。大文字と小文字は区別しない。
	 */
	public final boolean hasMediaExtension(String name) {
		// Only lower-cased name text is compared, and the constructor checks that no extension
		// holds an upper-case letter. As a result, capital letters in a file name never block a
		// match.
		String str = scala.ah.a(name);
		String str1 = ((String) scala.collection.ag.c(
				new scala.collection.immutable.an(str), longestExtensionLength)).toLowerCase();
		return extensions.c(new SuffixPredicate(str1));
	}
	
	/**
	 * 受け入れる拡張子を持ったファイルであるか調べる。
	 */
	public final boolean isMediaFile(File f) {
		// Directories and missing paths fail here before the name is examined.
		boolean b = f.isFile();
		if (!b)
			return false;
		
		String str = f.getName();
		b = hasMediaExtension(str);
		return b;
	}
	
	public static MediaFileFilter MODULE$ = null;
	
	static {
		new MediaFileFilter();
	}
}

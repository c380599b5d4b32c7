package jp.co.ixnerex.drm.android.server;

import java.io.FileNotFoundException;

import jp.co.ixnerex.drm.android.CacheEntry;
import jp.co.ixnerex.drm.android.rights.errors.ErrorWithCode;
import jp.co.ixnerex.drm.android.stream.ContentInfoData;

import org.apache.a.j_2;

/**
 * IxneRex コンテンツのデータ提供源を表すインターフェース。
 */
public interface ContentSource {

	/**
	 * HTTP プロトコル向けの読み取りエンティティを生成する。
	 */
	public j_2 createEntity(byte[] iv, long rangeStart, Long rangeEnd);

	/**
	 * ソースをオープンする。
	 */
	public void open() throws FileNotFoundException, ErrorWithCode;

	/**
	 * コンテンツ情報を取得する。
	 */
	public ContentInfoData getContent();
	
	/**
	 * データ提供がシークをサポートしているかどうかを返します。
	 */
	public boolean supportsRange();

	/**
	 * データ提供元がリモートかどうかを返す。
	 */
	public boolean isRemote();

	/**
	 * キャッシュ・ストレージに格納するために必要なメタデータを取得する。
	 */
	public CacheEntry getMetadata();
}

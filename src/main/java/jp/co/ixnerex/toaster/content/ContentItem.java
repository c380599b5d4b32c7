/*
 * Holds one listed content file together with its title, its rights value and a download state.
 * The DRM content itself is taken from the title's source. ContentItemFactory builds these
 * objects; ContentAdapter and ThumbnailLoadTask read the content, rights and validity from them.
 */
package jp.co.ixnerex.toaster.content;

import java.io.File;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.drm.android.rights.RightsLimit;
import jp.co.ixnerex.toaster.download.xml.ProjectionMetadata;

/**
 * 一覧に表示するコンテンツファイルと、その DRM 情報を表す。
 */
public final class ContentItem {
	/** コンテンツのタイトル情報。 */
	final ContentTitle contentFile;
	/** コンテンツファイル。 */
	private final File file;
	/** コンテンツの権利。 */
	private final scala.ab<RightsLimit> drmInfo;
	/** ダウンロードの状態。 */
	private final ProjectionMetadata downloadState;
	
	/** DRM コンテンツを返す。無ければ null。 */
	public final ContentInfo getContentInfo() {
		// Reads info, which the constructor copied from contentFile.source.
		return (ContentInfo) info.a(scala.ah.MODULE$.d);
	}
	
	/** 権利を返す。無ければ null。 */
	public final RightsLimit getDrmInfo() {
		return (RightsLimit) drmInfo.a(scala.ah.MODULE$.d);
	}
	
	/** 権利が有効かどうかを返す。 */
	public final boolean isDrmValid() {
		// Applies DrmInfoFunction to drmInfo through f; that function calls RightsLimit.isUsable
		// on the held rights.
		DrmInfoFunction dif = new DrmInfoFunction();
		scala.ab<RightsLimit> ab = this.drmInfo;
		boolean b = ab.f(dif);
		return b;
	}
	
	/** DRM コンテンツ。 */
	final scala.ab<ContentInfo> info;
	
	/**
	 * コンテンツデータを持つオブジェクトを生成する。
	 * 
	 * @param file コンテンツファイル（null 不可）
	 */
	public ContentItem(File file, ContentTitle contentFile, scala.ab<RightsLimit> drmInfo, ProjectionMetadata downloadState) {
		super();

		this.file = file;
		this.contentFile = contentFile;
		this.drmInfo = drmInfo;
		this.downloadState = downloadState;
		
		scala.ah.c(file != null);
		
		// Taken from contentFile, so a null contentFile throws NullPointerException here.
		this.info = contentFile.source;
	}
}

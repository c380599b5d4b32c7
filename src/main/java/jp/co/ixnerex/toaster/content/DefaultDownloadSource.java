/*
 * Static holder that returns ProjectionMetadataFactory's default download state;
 * ContentItemFactory attaches it to every item it builds.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.download.xml.ProjectionMetadata;
import jp.co.ixnerex.toaster.download.xml.ProjectionMetadataFactory;

/**
 * ダウンロードの状態を提供する。
 */
public final class DefaultDownloadSource {
	/**
	 * 既定のダウンロード状態を返す。
	 */
	public static ProjectionMetadata defaultMetadata() {
		return ProjectionMetadataFactory.createDefault();
	}
	
	public static DefaultDownloadSource MODULE$ = null;
	
	static {
		// Static fields and blocks run in textual order, so MODULE$ is first null and then set to
		// this single instance by the constructor.
		new DefaultDownloadSource();
	}
	
	private DefaultDownloadSource() {
		super();

		MODULE$ = this;
	}
}

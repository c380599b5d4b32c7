package jp.co.ixnerex.toaster.download.activity;

import java.io.File;
import java.net.URI;

import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toolbox.cursor.CursorRow;

/**
 * Finds a row's local file, but only if it may be played.
 */
public final class LocalFileFinder {
	public static LocalFileFinder MODULE$;
	
	static {
		new LocalFileFinder();
	}
	
	private LocalFileFinder() {
		MODULE$ = this;
	}
	
	public static File localFileFor(CursorRow row) {
		// A null row gives null.
		if (row == null) {
			return null;
		}
		
		String localUriStr = row.getString(DownloadApi.Columns.LOCAL_URI);
		// A missing LOCAL_URI, or one that is not an absolute file: URI, gives null.
		if (localUriStr == null) {
			return null;
		}
		File file;
		try {
			file = new File(URI.create(localUriStr));
		} catch (IllegalArgumentException e) {
			return null;
		}
		
		// A path that does not exist, or is a directory, gives null.
		if (file.isFile()) {
			long l1 = row.getLong(DownloadApi.Columns.BYTES_DOWNLOADED_SO_FAR);
			// 0x1400000 is 20,971,520 bytes. The comparison is strict, so exactly that many bytes
			// is not enough.
			long l2 = 0x1400000;
			// more than 20 MiB of an unfinished download is accepted when the config allows it
			if (AppConfig.getConfig().getProgressiveDownload() && l2 < l1) {
				return file;
			} else {
				DownloadApi.DownloadState state = DownloadApi.DownloadState.fromCode(row.getInt(DownloadApi.Columns.STATUS));
				if (DownloadApi.DownloadState.SUCCESSFUL.equals(state)) {
					return file;
				} else {
					return null;
				}
			}
		}
		return null;
	}
}

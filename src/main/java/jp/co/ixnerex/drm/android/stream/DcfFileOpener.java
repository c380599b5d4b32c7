/*
 * Opens a file by File or by path and parses its DCF header into a ContentInfo; an IOException
 * while opening, including a missing file, yields null.
 */
package jp.co.ixnerex.drm.android.stream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.drm.android.rights.OpenerFactory;

/**
 * ファイルを開いて ContentInfo を生成する。開けない場合は null を返す。
 */
public class DcfFileOpener implements OpenerFactory.Opener {

	private static ContentInfo wrap(FileInputStream in) {
		return new ContentInfo(DcfInputStream.openStream(in));
	}

	@Override
	public final ContentInfo open(final File file) {
		try {
			return wrap(new FileInputStream(file));
		} catch (final IOException ex) {
			return null;
		}
	}

	@Override
	public final ContentInfo open(final String file) {
		try {
			return wrap(new FileInputStream(file));
		} catch (final IOException ex) {
			return null;
		}
	}

}

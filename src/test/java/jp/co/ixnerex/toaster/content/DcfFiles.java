package jp.co.ixnerex.toaster.content;

import java.io.File;

import jp.co.ixnerex.drm.android.stream.DcfWriter;

/**
 * Places content files for the tests, as a download or a PC copy would, creating their folder.
 */
final class DcfFiles {

    private DcfFiles() {
    }

    /** A content file with the given "Name: value" header lines and dataLength bytes of data. */
    static File write(File file, String contentId, String headers, int dataLength) throws Exception {
        file.getParentFile().mkdirs();
        return DcfWriter.write(file, contentId, headers, new byte[dataLength], new byte[16]);
    }
}

package jp.co.ixnerex.drm.android.io;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 64-bit seek on a file descriptor.
 */
public final class FileDescriptor64 {

    private FileDescriptor64() {
    }

    /**
     * Moves the descriptor to the absolute offset and returns the offset it is now at.
     */
    public static long seek64(FileDescriptor fd, long offset) throws IOException {
        try {
            return Os.lseek(fd, offset, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }
}

package jp.co.ixnerex.drm.android.io;

import java.io.InterruptedIOException;

/**
 * Interruption of a pipe or download thread, reported as an IOException.
 */
public class PipeInterruptedException extends InterruptedIOException {

    public PipeInterruptedException() {
        super();
    }

    /**
     * Sleeps; an interrupt during the sleep becomes this exception.
     */
    public static void sleep(long ms) throws PipeInterruptedException {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new PipeInterruptedException();
        }
    }

    /**
     * Throws when the current thread has been interrupted.
     */
    public static void check() throws PipeInterruptedException {
        if (Thread.currentThread().isInterrupted()) {
            throw new PipeInterruptedException();
        }
    }
}

/*
 * Reads byte ranges of a URI over HTTP and keeps one response open between calls. A read that
 * starts where the last one stopped, within the open window, continues on the same stream. Any
 * other read closes that response and requests a new window of at most 4 MiB. window records the
 * URI, the next unread position and the exclusive end of the open response.
 */
package jp.co.ixnerex.drm.android.server;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;

import jp.co.ixnerex.drm.android.io.StreamReader;
import jp.co.ixnerex.toolbox.log.Logger;

class RangeChannel implements Channel {
    private final org.apache.a.b.g client;
    private final Logger logger = Logger.of(this);
    private InputStream stream;
    private RangeSpec window = RangeSpec.EMPTY;
    private org.apache.a.b.a.b request;

    public RangeChannel(final org.apache.a.b.g client) {
        this.client = client;
    }

    static final class RangeSpec {
        /**
         * Stands for "nothing open"; its null URI never equals a real one.
         */
        static final RangeSpec EMPTY = new RangeSpec();
        final URI uri;
        long position;
        final long end;
        private RangeSpec() {
            this(null, 0L, 0L);
        }
        RangeSpec(URI uri, long position, long end) {
            this.uri = uri;
            this.position = position;
            this.end = end;
        }
        final String toRangeHeader() {
            final StringBuilder buf = new StringBuilder();
            buf.append("bytes=").append(this.position).append("-")
                .append(this.end -1);
            return buf.toString();
        }
    }

    /**
     * The buffer limit is narrowed to length so the stream fills exactly that much; the old limit
     * is restored afterwards.
     */
    private int readInto(final ByteBuffer dest, final int length) throws IOException {
        final int oldLimit = dest.limit();
        final int newLimit = dest.position() + length;
        if (oldLimit != newLimit) {
            this.logger.debug("changing limit: " + oldLimit + " -> " + newLimit);
            dest.limit(newLimit);
        }
        try {
            final int unread = StreamReader.readFully(this.stream, dest);
            if (unread < 0)
                throw new EOFException();
            // Advancing the window position lets the next sequential read reuse this response.
            this.window.position += unread;
            return unread;
        } finally {
            if (oldLimit != newLimit) {
                dest.limit(oldLimit);
            }
        }
    }

    // Whether the open response continues exactly at the requested position.
    private boolean isCached(RangeSpec spec, int length) {
        if (null == this.request)
            return false;
        if (! spec.uri.equals(this.window.uri))
            return false;
        // With window at 500 to end 1000, a 200-byte read at 500 continues; a read at 600 or a
        // 600-byte read reopens.
        return this.window.position == spec.position
            && spec.position + length <= this.window.end;
    }

    final int readRange(final ByteBuffer dest, final RangeSpec spec) throws IOException {
        // Reads at most the buffer's free space and the rest of the spec.
        final int length = (int) Math.min(dest.remaining(), spec.end - spec.position);
        if (length <= 0)
            return 0;
        // If the cached stream fails, it is closed and the read falls through to a fresh request.
        if (isCached(spec, length)) {
            try {
                return this.readInto(dest, length);
            } catch (Exception e) {
                try {
                    this.close();
                } catch (Exception _e) { /* ignore */ }
            }
        }
        try {
            this.close();
        } catch (Exception e) { /* ignored */ }
        try {
            RangeSpec w = new RangeSpec(spec.uri, spec.position,
                    Math.min(spec.end, spec.position + 4194304L));
            this.logger.debug("establish(): " + w.toRangeHeader());
            this.request = new org.apache.a.b.a.b(w.uri);
            this.request.a("Range", w.toRangeHeader());
            this.stream = this.client.a(this.request).b().a();
            this.window = w;
            assert(this.isCached(spec, length));
            return this.readInto(dest, length);
        } catch (Exception e) {
            try {
                this.close();
            } catch (Exception _e) { /* ignored */ }
            // Failures of a fresh request reach the caller with the channel closed.
            throw e;
        }
    }

    @Override
    public void close() {
        // Resetting the window before releasing the request means isCached fails after a close.
        this.window = RangeSpec.EMPTY;
        this.stream = null;
        org.apache.a.b.a.b request = this.request;
        this.request = null;
        if (null != request) {
            request.h();
        }
    }
    @Override
    public boolean isOpen() {
        return null != this.request;
    }
}

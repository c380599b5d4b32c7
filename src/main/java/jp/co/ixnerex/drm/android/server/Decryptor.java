/*
 * Decrypts a byte range of a CBC-encrypted stream whose content starts after a header of blockSize
 * bytes. getRange widens the requested range to 16-byte blocks and shifts it by the header size,
 * which is the range to fetch. decryptTo then reads the leading block as the IV, decrypts
 * block-aligned chunks, and writes only the bytes of the requested range. getLength is the
 * plaintext size that decryptTo writes.
 */
package jp.co.ixnerex.drm.android.server;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

import jp.co.ixnerex.drm.android.crypto.AESCrypt;
import jp.co.ixnerex.drm.android.io.PipeInterruptedException;
import jp.co.ixnerex.drm.android.io.StreamReader;
import jp.co.ixnerex.drm.android.stream.ContentInfoData;

final class Decryptor {
    final StreamInfo info;
    final ByteRange range;

    final static class ByteRange {
        /**
         * Inclusive last byte, or null for "to end of content".
         */
        final Long end;
        final long start; // first byte pos

        ByteRange() {
            this(0, null);
        }
        ByteRange(long start, Long end) {
            this.start = start;
            this.end = end;
        }
        final String toRangeHeader() {
            StringBuilder sb = new StringBuilder();
            sb.append("bytes=");
            sb.append(this.start);
            sb.append("-");
            if (this.end != null) {
                sb.append(this.end);
            }
            return sb.toString();
        }
    }

    final static class StreamInfo {
        final int blockSize;
        final long length;

        StreamInfo(ContentInfoData source) {
            this.length = source.contentLength;
            // Size of the header that precedes the encrypted data; getRange adds it to every
            // offset.
            this.blockSize = source.dataOffset;
        }
    }

    private Decryptor(StreamInfo streamInfo, ByteRange range) {
        this.info = streamInfo;
        this.range = range;
    }

    final static Decryptor create(ContentInfoData source, ByteRange range) {
        return new Decryptor(new StreamInfo(source), range);
    }

    final long getLength() {
        return this.getRequestEndOffset() - this.range.start;
    }

    private long getRequestEndOffset() {
        // Exclusive end: an inclusive end of 999 gives 1000, and no end gives the content length.
        return (this.range.end != null ? (1 + this.range.end) : this.info.length);
    }

    final void decryptTo(
            final WritableByteChannel output,
            ReadableByteChannel content,
            final byte[] contentKey
            ) throws IOException {
        final ByteBuffer inbuf = ByteBuffer.allocate(4096);
        final ByteBuffer buf = ByteBuffer.allocate(4096);
        final ByteBuffer ivbuf = ByteBuffer.allocate(16);
        // The first 16 fetched bytes are the IV; if the stream ends before them, nothing is
        // written.
        if (StreamReader.readFully(content, ivbuf) < ivbuf.capacity())
            return;
        final byte[] key = AESCrypt.decryptKey(contentKey);
        // Decryption starts at the block boundary below range.start, so leading bytes are skipped:
        // start 100 gives block 96 and skips 4.
        int writeOffset = (int) (this.range.start % 16);
        for (long remaining = this.getLength(); 0 < remaining;) {
            inbuf.clear();
            int rc = StreamReader.readFully(content, inbuf);
            if (rc < 0) {
                break;
            }
            PipeInterruptedException.check();
            AESCrypt.cbcDecrypt(inbuf.array(), buf.array(), rc, ivbuf.array(), key);

            // Only the first chunk skips bytes, and the final chunk is cut to what is left of the
            // range.
            final int writeLength = (int) Math.min(Math.max(0, rc - writeOffset), remaining);

            buf.limit(writeOffset + writeLength).position(writeOffset);
            // A channel may take part of the buffer, so writing repeats until the slice is
            // drained.
            do {
                output.write(buf);
                PipeInterruptedException.check();
            } while (0 < buf.remaining());
            remaining -= writeLength;
            writeOffset = 0;
        }
    }

    // Range aligned to 16-byte blocks, starting one block early so that block serves as the IV.
    final ByteRange getRange() {
        // Addition binds tighter than &, so this is (16 + end) rounded down to 16: end 1000 gives
        // 1008, and an aligned end 1008 gives 1024.
        final long end = 16L + this.getRequestEndOffset() & 0xfffffffffffffff0L;
        // Start 100 rounds to 96, then one block back to 80, which holds the IV block.
        final long start = (this.range.start & 0xfffffffffffffff0L) -16;
        final long extraOffset = this.info.blockSize;
        return new ByteRange(start + extraOffset,
                Long.valueOf(extraOffset + end -1));
    }

}

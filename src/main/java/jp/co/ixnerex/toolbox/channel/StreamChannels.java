/*
 * Adapts an OutputStream to NIO's WritableByteChannel: wrap returns a StreamWriteChannel that
 * writes a buffer's remaining bytes to the stream in a single write call. Closing the channel
 * closes the stream. The begin/end bracketing from AbstractInterruptibleChannel ties each write to
 * channel interruption.
 */
package jp.co.ixnerex.toolbox.channel;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.WritableByteChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;

/**
 * StreamをNIOのチャンネルなどとして扱えるようにする。
 */
public final class StreamChannels {
    /**
     * OutputStreamをWritableByteChannelとして扱う
     */
    public static WritableByteChannel wrap(OutputStream stream) {
        return new StreamWriteChannel(stream);
    }

    static final class StreamWriteChannel
            extends AbstractInterruptibleChannel
            implements WritableByteChannel {
        private final OutputStream stream;

        StreamWriteChannel(OutputStream stream) {
            // Rejecting null at construction means write and close never reach a null stream.
            if (stream == null) {
                throw new NullPointerException();
            }
            this.stream = stream;
        }

        @Override
        protected final void implCloseChannel() throws IOException {
            stream.close();
        }

        @Override
        public final synchronized int write(ByteBuffer buf) throws IOException {
            if (!isOpen()) {
                throw new ClosedChannelException();
            }

            int nn = buf.remaining();
            if (nn <= 0) {
                return 0;
            }

            // A direct buffer has no accessible backing array, so its bytes are copied out first.
            // The get also advances the position by nn.
            if (buf.isDirect()) {
                byte[] toWrite = new byte[nn];
                buf.get(toWrite); /* Copy bytes out */

                begin();
                boolean comp = false;
                try {
                    stream.write(toWrite, 0, nn);
                    comp = true;
                } finally {
                    // When comp is still false, end(comp) reports a close or interrupt that
                    // happened during the write as an exception.
                    end(comp);
                }
            } else {
                begin();
                boolean comp = false;
                try {
                    stream.write(buf.array(), buf.arrayOffset() + buf.position(), nn);
                    // The stream read straight from the backing array, so the position is moved by
                    // hand to mark all nn bytes as consumed.
                    buf.position(buf.position() + nn);
                    comp = true;
                } finally {
                    end(comp);
                }
            }

            return nn;
        }
    }
}

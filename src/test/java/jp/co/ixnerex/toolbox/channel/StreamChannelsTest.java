/*
 * Checks that StreamChannels.wrap turns an OutputStream into a WritableByteChannel. Writes consume
 * each buffer, heap or direct, from its position to its limit, and a drained buffer writes 0
 * bytes. close closes the stream and makes later writes throw ClosedChannelException.
 */
package jp.co.ixnerex.toolbox.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.WritableByteChannel;

import org.junit.Test;

public class StreamChannelsTest {

    @Test
    public void wrapWritesHeapAndDirectBuffersAndCloseClosesTheStream() throws Exception {
        // A one-element array, so that the anonymous stream can set the flag.
        final boolean[] closed = {false};
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        WritableByteChannel ch = StreamChannels.wrap(out);
        ByteBuffer heap = ByteBuffer.wrap("xabc".getBytes("US-ASCII"));
        // Position 1 skips the "x", so 3 bytes go out and the position moves to the limit, 4.
        heap.position(1);
        assertEquals(3, ch.write(heap));
        assertEquals(4, heap.position());
        ByteBuffer direct = ByteBuffer.allocateDirect(2);
        // flip() sets the limit to the 2 bytes put and moves the position back to 0 before the
        // write.
        direct.put((byte) 'd').put((byte) 'e').flip();
        assertEquals(2, ch.write(direct));
        assertEquals(0, ch.write(direct));
        assertEquals("abcde", out.toString("US-ASCII"));

        ch.close();
        assertTrue(closed[0]);
        try {
            ch.write(ByteBuffer.wrap(new byte[1]));
            fail();
        } catch (ClosedChannelException expected) {
        }
    }
}

/*
 * Fills a byte array or ByteBuffer from an InputStream or ReadableByteChannel, repeating reads
 * until the destination is full or the source ends. Both InputStream paths funnel into readBytes,
 * which returns the count copied, or -1 when the stream ended before any byte; the channel path
 * keeps the same contract. Short reads pause through PipeInterruptedException.sleep before
 * retrying, and an IOException from InputStream.read escapes undeclared through sneakyThrow.
 */
package jp.co.ixnerex.drm.android.io;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

public class StreamReader
{

    private StreamReader() {}

    public static int readFully(InputStream in, ByteBuffer buffer)
    {
        // A direct buffer exposes no backing array, so bytes land in a temporary array of
        // remaining() length and are then put, which also advances the buffer's position.
        if (buffer.isDirect())
        {
            byte[] buf = new byte[buffer.remaining()];
            int count = readBytes(in, buf, 0, buf.length);
            if (0 < count) {
                buffer.put(buf, 0, count);
            }
            return count;
        }

        // A heap buffer is read straight into its backing array at arrayOffset() plus position().
        // Writing the array leaves position unchanged, so it is advanced by hand. The cast to
        // Buffer calls Buffer.position(int) rather than ByteBuffer's covariant override, which
        // older runtimes lack.
        int count = readBytes(in, buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
        if (0 < count) {
            ((Buffer) buffer).position(buffer.position() + count);
        }
        return count;
    }

    public static int readFully(InputStream in, byte[] bytes)
    {
        return readBytes(in, bytes, 0, bytes.length);
    }

    private static int readBytes(InputStream in, byte[] bytes, int pos, int len)
    {
        // Everything thrown inside, checked or not, is rethrown unchanged by sneakyThrow, so
        // callers can see an IOException that is never declared.
        try
        {
            final int start = pos;
            // Example: pos 0 and len 100. A read of 40 triggers a zero sleep and moves pos to 40,
            // and a later -1 breaks out with 40 returned. A -1 on the first read returns -1, and
            // len 0 returns 0 without reading.
            int limit = pos + len;
            while (pos < limit)
            {
                int read = in.read(bytes, pos, limit - pos);
                if (0 <= read) {
                    if (read < (limit - pos)) {
                        // Sleeps 10 when read returned 0 and 0 after a partial read, then asks for
                        // the rest.
                        PipeInterruptedException.sleep(read == 0 ? 10L : 0L);
                    }
                    pos += read;
                    continue;
                }
                if (pos == start) {
                    return -1;
                }
                break;
            }
            assert (pos <= limit);

            return pos - start;
        }
        catch (Throwable thrown)
        {
            // rethrows the IOException of read() without declaring it
            throw StreamReader.<RuntimeException>sneakyThrow(thrown);
        }
    }
    
    
    /**
     * Reads until buffer has no space left. Returns the bytes added since the entry position, -1
     * if the channel ended before any arrived, or 0 when the buffer was already full.
     */
    public static int readFully(ReadableByteChannel channel, ByteBuffer buffer) throws IOException
    {
        int offset = buffer.position();
        while (true)
        {
            int len = buffer.remaining();
            if (0 < len)
            {
                // channel.read advances the buffer's position itself, so remaining() shrinks on
                // each pass and the loop ends once it reaches zero.
                int read = channel.read(buffer);
                if (0 <= read)
                {
                    if (read < len)
                        PipeInterruptedException.sleep(read == 0 ? 10L : 0L);
                }
                else
                {
                    Log.d("InputBrook@", "readFull: ReadableByteChannel.read() returned " + read + ".  class=" + channel.getClass().getName());
                    if (offset == buffer.position())
                        return (-1);
                    break;
                }
            }
            else
            {
                break;
            }
        }

        int count = buffer.position() - offset;
        
        return count;
    }


    /**
     * T is inferred as RuntimeException at the call site, so the compiler demands no handler. The
     * cast is erased, so the original throwable is thrown unchanged and this method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
    
}

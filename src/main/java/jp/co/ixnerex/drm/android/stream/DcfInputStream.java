/*
 * Parses the header of a DCF content stream entirely in the constructor. The header holds a
 * version byte that must be 1, one length byte each for content type and content ID, and the two
 * UTF-8 strings. Varint lengths for the header text and the content follow, then the header text
 * itself, parsed into a name-value map, and a 16-byte IV. Any RuntimeException during parsing is
 * rethrown as DcfException, and bytesRead counts every header byte consumed. open and openStream
 * close the file after construction whether or not parsing succeeded.
 */
package jp.co.ixnerex.drm.android.stream;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import jp.co.ixnerex.drm.android.io.StreamReader;

import lombok.SneakyThrows;

import org.apache.a.d_2;
import org.apache.a.h.k;
import org.apache.a.h.u;

/**
 * .dcf形式のコンテンツ・ファイルを読み込むストリーム。
 */
public class DcfInputStream extends FilterInputStream {
    
    int bytesRead = 0;

    /** 長いフィールドを分割して読み込む際の単位 */
    private static final int READ_CHUNK_SIZE = 8192;

    /** Content-Type (RFC 2045) */
    public String contentType;
    
    /** Content-ID (RFC 2392) */
    public String contentId;

    /** Content-Length (RFC 2045) */
    public long contentLength;

    byte[] iv;
    
    /**
     * When true, short reads from the wrapped stream are retried until the buffer fills or the
     * stream ends.
     */
    private final boolean readFully;
    
    private Map<String, String> headers;
    
    private DcfInputStream (final InputStream in) {
        this(in, false);
    }

    /**
     * このストリームが最初から最後までブロッキングして読み取りを行うかどうかを指定します。
     * ネットワーク経由などをを除き、ストリームが必要なデータ量を返さない環境では true を指定します。
     */
    public DcfInputStream (final InputStream in, boolean readFully) {
        super(in);
        this.readFully = readFully;

        try {
            // read header.
            final int version = readByte();
            if (version != 1) {
                throw new DcfException("Invalid version.");
            }
            final int contentTypeLen = readByte();
            final int contentIdLen = readByte();
            contentType = readString(contentTypeLen);
            contentId = readString(contentIdLen);
            final long headerLen = readVarint();
            // The header length is later cast to int, so values beyond the int range are rejected
            // here.
            if (headerLen > 2147483647)
                throw new DcfException("Headers length is too long.");
            contentLength = readVarint();
            if (contentLength <= 0) {
                throw new DcfException("Content length shall be positive.");
            }
    
            final String headers = readString((int)headerLen);
            this.headers = parseHeaders(headers);
            // iv
            iv = readBytes(16);
        } catch (RuntimeException e) {
            Log.i("DcfInputStream@", "converting RuntimeException: ", e);
            throw new DcfException(e);
        }
    }

    @SneakyThrows
    private int readChunk(byte[] buffer) {
        int read;
        if (! readFully) {
            // A single read may return fewer bytes than asked; readBytes treats any short count as
            // EOF.
            read = this.in.read(buffer);
        } else {
            // if this stream is on network (ex HttpInputStream) it
            // may not return requested size of data. So read method
            // is called repeatedly.
            read = StreamReader.readFully(this.in, buffer);
            // A short result means the stream ended and is reported as -1, so readBytes raises its
            // EOF error.
            if (read < buffer.length)
                read = -1;
        }
        if (read != -1)
            bytesRead += read;
        return read;
    }

    private static Map<String, String> parseHeaders(String headerStr) {
        final Map<String, String> headers = new HashMap<String, String>();
        
        BufferedReader reader = new BufferedReader(new StringReader(headerStr));
        u parser = new k((byte) 0);
        org.apache.a.k.b buffer = new org.apache.a.k.b(1024);
        
        while (true) {
            String line;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                // IOException shall not occur.
                assert false;
                throw new RuntimeException(e);
            }
            if (line == null)
                break;
            buffer.b = 0; /* clear - no dealloc */
            buffer.a(line);
            final d_2 header = parser.a(buffer);
            // Each line becomes one entry, and put keeps only the last value for a repeated name;
            // empty header text yields an empty map.
            headers.put(header.c(), header.d());
        }
        
        return headers;
    }
    
    /**
     * ファイルから DcfInputStream を生成する。
     */
    public static DcfInputStream open(final File file) throws FileNotFoundException {
        return openStream(new FileInputStream(file));
    }
    
    static DcfInputStream openStream(final FileInputStream input) {
        try {
            return new DcfInputStream(new BufferedInputStream(input));
        } finally {
            try {
                // Closed in finally, so the file is released both after a successful parse and
                // after a DcfException.
                input.close();
            } catch (Throwable f) {
                // TODO: log
            }
        }
    }

    private byte[] readBytes(final int len) {
        assert (len >= 0);
        if (len <= READ_CHUNK_SIZE) {
            final byte[] buffer = new byte[len];
            if (readChunk(buffer) < len) {
                throw new DcfException("Unexpected EOF.");
            }
            return buffer;
        }
        // long fields are read piece by piece so memory grows with the data actually present.
        final ByteArrayOutputStream out = new ByteArrayOutputStream(READ_CHUNK_SIZE);
        final byte[] chunk = new byte[READ_CHUNK_SIZE];
        int remaining = len;
        while (remaining > 0) {
            // Example: len 20000 reads chunks of 8192, 8192 and 3616, the last into a buffer sized
            // to the remainder.
            final byte[] buffer = remaining < chunk.length ? new byte[remaining] : chunk;
            if (readChunk(buffer) < buffer.length) {
                throw new DcfException("Unexpected EOF.");
            }
            out.write(buffer, 0, buffer.length);
            remaining -= buffer.length;
        }
        return out.toByteArray();
    }

    @SneakyThrows
    private int readByte() {
        // read returns 0 to 255 or -1, so one call yields one unsigned byte value.
        final int result = in.read();
        if (result == -1) {
            throw new DcfException("Unexpected EOF.");
        }
        bytesRead += 1;
        return result;
    }

    private String readString(final int len) {
        final byte[] buffer = readBytes(len);
        try {
            return new String(buffer, "UTF-8");
        } catch (final UnsupportedEncodingException ex) {
            // UTF-8 はサポートされているはずなので実行時例外を投げる
            throw new RuntimeException(ex);
        }
    }

    private long readVarint() {
        long result = 0;
        for (;;) {
            long a = readByte();
            // Big-endian base 128: a byte with the top bit set adds its low 7 bits and continues.
            // Example: 0x05 gives 5, and 0x81 0x00 gives (1 << 7) + 0 = 128.
            if (a < 0x80) {
                return (result << 7) + a;
            } else {
                result = (result << 7) + (a - 0x80);
            }
        }
    }
    
    public final ContentInfoSource getHeaders() {
        // Exposes the parsed header map through a ContentInfoSource.
        return new ContentInfoSource(this.headers);
    }
    
}

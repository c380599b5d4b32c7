/*
 * Serves an encrypted DCF file through DcfHttpServer and fetches it over HTTP. Checks that byte
 * ranges come back decrypted and that only the token path answers. The server gets the same key
 * that DcfWriter encrypted with.
 */
package jp.co.ixnerex.drm.android.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import jp.co.ixnerex.drm.android.stream.DcfWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DcfHttpServerTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private DcfHttpServer server;

    @After
    public void stop() {
        server.interrupt();
    }

    @Test
    public void servesTheDecryptedRangeAtTheTokenPathOnly() throws Exception {
        byte[] plain = new byte[1000];
        for (int i = 0; i < plain.length; i++) {
            // Multiplying by 7, an odd number, makes any 256 consecutive bytes distinct, so a
            // shifted range would not match.
            plain[i] = (byte) (i * 7);
        }
        byte[] key = "0123456789abcdef".getBytes("US-ASCII");
        File file = DcfWriter.write(folder.newFile("a.dcf"), "cid:a", "Content-Name: A\r\n", plain, key);
        FileContentSource source = new FileContentSource(file);
        source.open();
        server = new DcfHttpServer(source, key);
        server.start();
        String url = server.getUrl();
        // The URL is the loopback address, a port and a 16-hex-digit token.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/[0-9a-f]{16}"));

        HttpURLConnection range = get(url, "bytes=100-199");
        // 206 Partial Content; the range end 199 is inclusive, hence copyOfRange up to 200.
        assertEquals(206, range.getResponseCode());
        assertEquals("bytes 100-199/1000", range.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(plain, 100, 200), read(range.getInputStream()));

        // A suffix range asks for the last 100 bytes: 1000 − 100 = 900, through 999.
        HttpURLConnection suffix = get(url, "bytes=-100");
        assertEquals("bytes 900-999/1000", suffix.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(plain, 900, 1000), read(suffix.getInputStream()));

        HttpURLConnection whole = get(url, null);
        assertArrayEquals(plain, read(whole.getInputStream()));

        // A range starting at 1000 begins past the last byte, 999, so the server answers 416; any
        // other path on the same port answers 404.
        assertEquals(416, get(url, "bytes=1000-").getResponseCode());
        assertEquals(404, get(url.substring(0, url.lastIndexOf('/') + 1) + "other", null).getResponseCode());
    }

    /**
     * Only prepares the request; it is sent when the response code or body is first read.
     */
    private static HttpURLConnection get(String url, String range) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            c.setRequestProperty("Range", range);
        }
        return c;
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }
}

/*
 * Serves a large DCF file over local HTTP and checks that ContentMetadataLoader reads its name,
 * vendor, content id and size from the URL.
 */
package jp.co.ixnerex.drm.android.ui;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import jp.co.ixnerex.drm.android.stream.DcfWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContentMetadataLoaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheHeaderOfARemoteDcfFromItsFirstBytes() throws Exception {
        File site = folder.newFolder();
        DcfWriter.write(new File(site, "big.dcf"), "cid:big", "Content-Name: Big\r\nContent-Vendor: IxneRex\r\n",
                new byte[200000], new byte[16]);
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = StandInServer.start(site, 0);
        try {
            ExtendedContentInfo info = new ContentMetadataLoader().loadMetadata(RuntimeEnvironment.getApplication(),
                    Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/big.dcf"));
            assertEquals("Big", info.name);
            assertEquals("IxneRex", info.vendor);
            assertEquals("cid:big", info.getKey());
            // The size is the plain length written in the header, not the 200016-byte AES-CBC
            // ciphertext after padding.
            assertEquals(200000, info.size);
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}

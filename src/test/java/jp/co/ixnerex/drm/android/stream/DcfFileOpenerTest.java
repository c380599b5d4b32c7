/*
 * Writes DCF files with DcfWriter and checks that OpenerFactory's opener reads their header fields
 * and content id. The opener gives null for a file that does not exist and throws DcfException for
 * a file that is not DCF.
 */
package jp.co.ixnerex.drm.android.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.drm.android.rights.OpenerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DcfFileOpenerTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheHeaderOfADcfFile() throws Exception {
        // Each header line is a name, a colon and a space, and a value, ended by CRLF; each name
        // maps to one ContentInfo field.
        File file = DcfWriter.write(folder.newFile("a.dcf"), "cid:movie-1@example",
                "Content-Name: Sample\r\nContent-Vendor: IxneRex\r\nContent-Description: A test\r\n"
                        + "Rights-Issuer: http://127.0.0.1:8765/rights\r\nIcon-URI: http://127.0.0.1:8765/i.png\r\n"
                        + "Link-URI: http://127.0.0.1:8765/\r\n",
                new byte[300], new byte[16]);
        ContentInfo info = OpenerFactory.create().open(file);
        assertEquals("Sample", info.name);
        assertEquals("IxneRex", info.vendor);
        assertEquals("A test", info.description);
        assertEquals("http://127.0.0.1:8765/rights", info.rightsIssuer);
        assertEquals("http://127.0.0.1:8765/i.png", info.iconUri);
        assertEquals("http://127.0.0.1:8765/", info.linkUri);
        assertEquals("cid:movie-1@example", info.getKey());
        assertEquals("cid:movie-1@example", info.contentId);
        assertNull(OpenerFactory.create().open(new File(folder.getRoot(), "missing.dcf")));
    }

    @Test
    public void rejectsAFileThatIsNotDcf() throws Exception {
        File file = folder.newFile("plain.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An eight-byte file whose first byte is 0, where DcfWriter writes version 1.
            out.write(new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        try {
            // This overload takes the path string; the test expects it to throw rather than return
            // null.
            OpenerFactory.create().open(file.getPath());
            fail();
        } catch (DcfException expected) {
        }
    }
}

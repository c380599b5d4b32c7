/*
 * Tests moving the content that a PC copied into the Toaster/video folder of external storage into
 * the app's own video folder. A run moves the content files with their same-named sidecars and
 * renames a file whose name is already taken. It then reports the count in a toast and sends a
 * broadcast whose action is the module's transportFolder value. A second start picks up files
 * copied since the first run.
 */
package jp.co.ixnerex.toaster.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FashionTransportTest {

    @Test
    public void movesContentCopiedByPcIntoTheLibraryFolderRenamingOnAClash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pcFolder = new File(Environment.getExternalStorageDirectory(), "Toaster/video");
        File library = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/files/video");
        DcfFiles.write(new File(pcFolder, "a.wsdcf"), "cid:a", "Content-Name: A\r\n", 10);
        new File(pcFolder, "a.xml").createNewFile();
        DcfFiles.write(new File(pcFolder, "b.wsdcf"), "cid:b", "Content-Name: B\r\n", 10);
        // An older a.wsdcf already in the library forces the incoming one to be renamed.
        DcfFiles.write(new File(library, "a.wsdcf"), "cid:old", "Content-Name: Old\r\n", 10);

        FashionTransport.startTransport(app);
        // The move finishes off the main thread; its toast marks the end.
        ContentFragmentTest.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertFalse(new File(pcFolder, "a.wsdcf").exists());
        // The clash adds _1 before the extension, and the sidecar a.xml follows its content file
        // under the same new base name.
        assertTrue(new File(library, "a_1.wsdcf").exists());
        assertTrue(new File(library, "a_1.xml").exists());
        assertTrue(new File(library, "b.wsdcf").exists());
        // Two files moved: a, renamed, and b.
        assertEquals("Internal storage: 2 files moved to the library", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(FashionTransport.MODULE$.transportFolder, sent.get(sent.size() - 1).getAction());

        // A later start moves what the PC copied since.
        DcfFiles.write(new File(pcFolder, "c.wsdcf"), "cid:c", "Content-Name: C\r\n", 10);
        // Cleared so that the second wait sees a new toast rather than the first one.
        ShadowToast.reset();
        FashionTransport.startTransport(app);
        ContentFragmentTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(new File(library, "c.wsdcf").exists());
    }
}

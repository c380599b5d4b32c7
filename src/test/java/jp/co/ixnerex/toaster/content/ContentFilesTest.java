/*
 * Plain JUnit tests, without an Android runtime, for how content files are named and recognised on
 * disk, in a temporary folder that JUnit creates and deletes around each test. ContentFiles.create
 * derives file names from a content id. ContentFiles.wrap takes an existing file's own name.
 * MediaFileFilter decides which files count as content.
 */
package jp.co.ixnerex.toaster.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContentFilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadsAreNamedByTheDigestOfTheContentIdWithSidecarsBeside() {
        CachedFile files = ContentFiles.create(folder.getRoot().getPath(), "abc");
        // All three files share one base name, a fixed digest of the id "abc", and differ only in
        // extension.
        assertEquals(new File(folder.getRoot(), "900150983cd24fb0d6963f7d28e17f72.wsdcf"), files.getContentFile());
        assertEquals(new File(folder.getRoot(), "900150983cd24fb0d6963f7d28e17f72.xml"), files.getXmlFile());
        assertEquals(new File(folder.getRoot(), "900150983cd24fb0d6963f7d28e17f72.json"), files.getJsonFile());
    }

    @Test
    public void aNamedFileKeepsItsNameUpToTheLastDotAndDeletesItsSidecars() throws Exception {
        NamedFile files = ContentFiles.wrap(folder.newFile("my.film.wsdcf"));
        folder.newFile("my.film.xml");
        folder.newFile("my.film.json");
        // Only the last extension is cut, so "my.film.wsdcf" keeps "my.film"; deleting the content
        // also removes the xml and json files of that base name, leaving the folder empty.
        assertEquals("my.film", files.getBaseName());
        files.deleteContent();
        assertEquals(0, folder.getRoot().list().length);
    }

    @Test
    public void mediaFilesAreContentFilesOfEitherExtensionInAnyCase() throws Exception {
        assertTrue(MediaFileFilter.MODULE$.isMediaFile(folder.newFile("a.WSDCF")));
        assertTrue(MediaFileFilter.MODULE$.isMediaFile(folder.newFile("b.dcf")));
        assertFalse(MediaFileFilter.MODULE$.isMediaFile(folder.newFile("c.mp4")));
        // A folder is not a media file even when its name has a content extension.
        assertFalse(MediaFileFilter.MODULE$.isMediaFile(folder.newFolder("d.dcf")));
    }
}

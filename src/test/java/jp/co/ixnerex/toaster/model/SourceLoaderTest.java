/*
 * Mounts the app's external files directory and checks that loadSources gives two sources, the
 * primary storage and the card root derived from that directory, each labelled from the resources.
 * collectItems must then list files/video without subfolders and a Toaster/video folder under each
 * root with subfolders. It must not list a video folder directly under the primary root.
 */
package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;

import jp.co.ixnerex.toaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SourceLoaderTest {

    @Test
    public void sourcesListTheStorageRootsAndTheLibraryFoldersUnderThem() {
        Context context = RuntimeEnvironment.getApplication();
        File files = context.getExternalFilesDir(null);
        ShadowEnvironment.setExternalStorageState(files, Environment.MEDIA_MOUNTED);
        scala.collection.bk<Source> found = SourceLoader.loadSources(context);
        List<Source> sources = scala.collection.a.g.a(found);
        String main = Environment.getExternalStorageDirectory().getPath();
        // The card root is the files path cut off at /Android/.
        String card = files.getPath().replaceFirst("/Android/.*", "");

        assertEquals(2, sources.size());
        assertEquals(main, sources.get(0).getRoot());
        assertEquals(context.getString(R.string.preference_entry_path_default), sources.get(0).getPath());
        assertEquals(card, sources.get(1).getRoot());
        assertEquals(context.getString(R.string.preference_entry_path_extra), sources.get(1).getPath());

        DirProps.DirPropList folders = SourceLoader.collectItems(found);
        // The app's own video folder carries the first source's label, and its subfolders are not
        // included.
        DirProps.DirProp appFiles = folders.findByName(files + "/video");
        assertFalse(appFiles.isIncludeSubdirs());
        assertEquals(sources.get(0).getPath(), appFiles.getPath());
        assertTrue(folders.findByName(main + "/Toaster/video").isIncludeSubdirs());
        // The card's library folder includes subfolders, does not follow links, and carries the
        // second source's label.
        DirProps.DirProp library = folders.findByName(card + "/Toaster/video");
        assertTrue(library.isIncludeSubdirs());
        assertFalse(library.isFollowLinks());
        assertEquals(sources.get(1).getPath(), library.getPath());
        // findByName returns null for a folder that was not collected.
        assertNull(folders.findByName(main + "/video"));
    }
}

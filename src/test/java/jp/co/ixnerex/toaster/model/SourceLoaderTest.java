package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.util.List;

import jp.co.ixnerex.toaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SourceLoaderTest {

    @Test
    public void sourcesListTheStorageRootsAndTheLibraryFoldersUnderThem() {
        Context context = RuntimeEnvironment.getApplication();
        scala.collection.bk<Source> found = SourceLoader.loadSources(context);
        List<Source> sources = scala.collection.a.g.a(found);
        String main = Environment.getExternalStorageDirectory().getPath();
        String card = context.getExternalFilesDir(null).getPath().replaceFirst("/Android/.*", "");

        assertEquals(2, sources.size());
        assertEquals(main, sources.get(0).getRoot());
        assertEquals(context.getString(R.string.preference_entry_path_default), sources.get(0).getPath());
        assertEquals(card, sources.get(1).getRoot());
        assertEquals(context.getString(R.string.preference_entry_path_extra), sources.get(1).getPath());

        DirProps.DirPropList folders = SourceLoader.collectItems(found);
        DirProps.DirProp library = folders.findByName(card + "/Toaster/video");
        assertTrue(library.isIncludeSubdirs());
        assertFalse(library.isFollowLinks());
        assertEquals(sources.get(1).getPath(), library.getPath());
        DirProps.DirProp appFiles = folders.findByName(main + "/Android/data/jp.co.ixnerex.toaster/files/video");
        assertFalse(appFiles.isIncludeSubdirs());
        assertNull(folders.findByName(main + "/video"));
    }
}

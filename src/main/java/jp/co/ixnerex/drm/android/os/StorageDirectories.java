package jp.co.ixnerex.drm.android.os;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The root paths of the storages that content can be on: the primary external storage first, then
 * each other volume that holds an app files directory.
 */
public final class StorageDirectories {

    private static List<String> paths = Collections.emptyList();

    private StorageDirectories() {
    }

    /**
     * Lists the storages again. Returns true when the list changed.
     */
    public static synchronized boolean init(Context context) {
        List<String> found = new ArrayList<String>();
        found.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int i = path.indexOf("/Android/");
            if (i > 0) {
                path = path.substring(0, i);
            }
            if (!found.contains(path)) {
                found.add(path);
            }
        }
        boolean changed = !found.equals(paths);
        paths = Collections.unmodifiableList(found);
        return changed;
    }

    public static synchronized List<String> paths() {
        return paths;
    }
}

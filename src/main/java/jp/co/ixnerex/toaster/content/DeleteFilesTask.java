/*
 * Deletes a set of files when run. For each file it first removes its rights through
 * RightsManager, then deletes the content through the MediaFileFilter chosen for that file.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;

import java.io.File;

import jp.co.ixnerex.drm.android.rights.RightsManager;

import scala.ap;
import scala.collection.bk;

public final class DeleteFilesTask implements Runnable {
    public final Context context;
    private final bk<File> files;

    public DeleteFilesTask(Context context, bk<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final void run() {
        final class DeleteFileFunction extends scala.e.f implements ap {
            @Override
            public final Object apply(Object o) {
                File file = (File) o;
                RightsManager.getInstance(DeleteFilesTask.this.context).removeRights(file);
                MediaFileFilter.ofFile(file).deleteContent();
                return scala.e.x.a;
            }
        }

        // DeleteFileFunction is a local class, so it reads context from this task.
        files.a(new DeleteFileFunction());
    }
}

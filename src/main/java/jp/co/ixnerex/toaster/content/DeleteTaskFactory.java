/*
 * Creates the deletion Runnable that CopyTaskFactory places first in its queues, as a
 * DeleteFilesTask.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;

import java.io.File;

import scala.collection.bk;

/**
 * 削除タスク生成ファクトリ
 */
public final class DeleteTaskFactory {
    public static DeleteTaskFactory MODULE$ = null;

    static {
        new DeleteTaskFactory();
    }

    private DeleteTaskFactory() {
        MODULE$ = this;
    }

    /**
     * ファイルまたはフォルダを削除するタスク
     */
    public static Runnable createDeleteRunnable(bk<File> files, Context cxt) {
        // Keeps the application context instead of cxt, so a task that outlives an Activity does
        // not keep that Activity reachable.
        return new DeleteFilesTask(cxt.getApplicationContext(), files);
    }
}

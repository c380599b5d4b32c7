package jp.co.ixnerex.toaster.content.copy.task;

import java.io.File;
import java.io.Serializable;

/**
 * One move of a content file into a target directory. Serializable, so it travels in the intents
 * of the progress screen.
 */
public final class CopyTask implements Serializable {
    public final File source;
    public final File targetDir;

    private CopyTask(File source, File targetDir) {
        this.source = source;
        this.targetDir = targetDir;
    }

    public static CopyTask create(File source, String targetDir) {
        return new CopyTask(source, new File(targetDir));
    }

    /**
     * The file keeps its name in the target directory.
     */
    public final File getTargetFile() {
        return new File(targetDir, source.getName());
    }
}

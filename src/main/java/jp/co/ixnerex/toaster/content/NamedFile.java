/*
 * Wraps one File as ContentFiles: the content file is the file itself, and the base directory is
 * its parent. The base name comes from a pair split once from the file name and then cached.
 * partsReady is volatile and read without a lock, while lazyJsonFile computes the pair under this
 * object's lock.
 */
package jp.co.ixnerex.toaster.content;

import java.io.File;

import scala.aw;

/**
 * 名付きファイルを生成します。
 */
public final class NamedFile extends ContentFiles {
    final File file;
    private aw<String, String> nameParts;
    private volatile boolean partsReady;

    /**
     * インスタンスを構築します。
     */
    public NamedFile(File file) {
        this.file = file;
    }

    @Override
    public File getContentFile() {
        return file;
    }

    @Override
    public File getBaseDirectory() {
        return file.getParentFile();
    }

    @Override
    public String getBaseName() {
        return lazyXmlFile().d();
    }

    aw<String, String> lazyXmlFile() {
        // The fast path returns the cached pair without locking. The first call, or a call racing
        // it, goes to lazyJsonFile.
        return partsReady ? nameParts : lazyJsonFile();
    }

    private aw lazyJsonFile() {
        synchronized (this) {
            // Rechecked under the lock, so the name is split only once even when threads race.
            if (!partsReady) {
                String name = file.getName();
                int dotIndex = name.lastIndexOf('.');
                // A name with no dot, or a dot only at index 0 such as .hidden, gives the whole
                // name paired with an empty string.
                if (dotIndex <= 0) {
                    nameParts = new aw<String, String>(name, "");
                } else {
                    nameParts = scala.collection.ag.e(new scala.collection.immutable.an(scala.ah.a(name)), dotIndex);
                }
                // Set only after nameParts is assigned. Because the flag is volatile, a thread
                // that reads it as true also sees nameParts.
                partsReady = true;
            }
            return nameParts;
        }
    }
}

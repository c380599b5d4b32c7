/*
 * Maps a content name to a file in a given directory, named from a digest of that name and
 * MediaFileFilter's content extension. The File object is built lazily, at most once per instance.
 * getContentFile returns it without locking once the volatile flag is set, and otherwise falls
 * back to the synchronized resolver.
 */
package jp.co.ixnerex.toaster.content;

import java.io.File;

import jp.co.ixnerex.toolbox.util.digest.Digests;

import scala.collection.c.bj;

public final class CachedFile extends ContentFiles {
    private File cachedFile;
    /**
     * volatile so the unlocked read in getContentFile sees cachedFile written before the flag was
     * set.
     */
    private volatile boolean fileResolved;
    private final File directory;
    public final String name;
    private final String digest;
    
    public CachedFile(File file, String cName) {
        this.directory = file;
        this.name = cName;
        // The digest is computed once here and serves both as the file name stem and as the result
        // of getBaseName.
        this.digest = Digests.digest(cName);
    }

    private File lazyXmlFile() {
        scala.e.x unit = null;
        synchronized (this) {
            // Rechecking inside the lock means only the first of several racing callers builds the
            // File, and later callers reuse it.
            if (!this.fileResolved) {
                this.cachedFile = new File(this.directory, new bj().f(this.digest).f(MediaFileFilter.MODULE$.contentExtension).toString());
                this.fileResolved = true;
            }
            unit = scala.e.x.a;
        }
        return cachedFile;
    }

    @Override
    public final File getContentFile() {
        File contentFile;
        if (this.fileResolved) {
            contentFile = this.cachedFile;
        } else {
            contentFile = lazyXmlFile();
        }
        return contentFile;
    }

    @Override
    public final File getBaseDirectory() {
        return this.directory;
    }

    @Override
    public final String getBaseName() {
        return this.digest;
    }
}

/*
 * Lists the storage roots that can hold content and gives each root its internal and external
 * directories. Below API 19 the StorageDirectories paths are mapped straight to PathRoots. From
 * API 19 on, the external directories obtained from the context fill a shared buffer first: an
 * ExternalStorageRoot for the first entry and DirectoryRoots for the mounted rest.
 * StorageDirectories paths accepted by NewRootFilter then become PathRoots after them. The
 * locator's external directories are computed once, under the instance lock, and every root
 * reaches them through owner().
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import jp.co.ixnerex.drm.android.os.StorageDirectories;
import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.DirProps.DirProp;
import jp.co.ixnerex.toaster.model.PageLoaders.PageLoader;

import scala.ab;
import scala.ac;
import scala.ap;
import scala.collection.SeqLike;
import scala.collection.aj;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.aq;
import scala.collection.c.ar;

/**
 * コンテンツを置くストレージ（外部、アプリ内）のルートを列挙するオブジェクト。
 */
public final class StorageLocator implements StorageContext {
  private final Context context;
  /**
   * Holds the result of initStorageRoots and is valid only once initialized is true.
   */
  private ab<String> storageRootsFuture;
  private volatile boolean initialized;
  /**
   * A slash followed by the contents_sub_dir string resource; DirEntryMapper builds directory
   * paths with it.
   */
  final String basePath;

  public StorageLocator(final Context context) {
    super();
    this.context = context;
    StringBuilder string = new StringBuilder();
    this.basePath = string.append("/").append(context.getString((ResourceIds.string.contents_sub_dir))).toString();
  }

  /**
   * ディレクトリが（読み取り専用を含め）マウントされているかどうか。
   * @param dir File
   * @return Boolean
   */
  public static boolean isMounted(final File dir) {
    String state;
    boolean mounted;

    // A null directory counts as not mounted, so callers can pass array entries without checking
    // them first.
    if (dir != null) {
      state = android.support.v4.e.a.a(dir);
      // These are the media state strings for mounted and mounted read-only storage; both count as
      // mounted here.
      if ("mounted_ro".equals(state) || "mounted".equals(state)) {
        mounted = true;
      } else {
        mounted = false;
      }
    } else {
      mounted = false;
    }

    return mounted;
  }

  private ab<String> initStorageRoots() {
    synchronized (this) {
      if (!this.initialized) {
        // Chains the primary external storage directory through SdkVersionCheck,
        // ExternalDirsFinder and ExternalFilesDirPath, the last two bound to this locator.
        this.storageRootsFuture = (
          scala.ac.MODULE$
            .a(Environment.getExternalStorageDirectory())
            .d((new SdkVersionCheck()))
            .b((new ExternalDirsFinder(this)))
            .a((new ExternalFilesDirPath(this)))
        );
        this.initialized = true;
      }
      return this.storageRootsFuture;
    }
  }

  @Override
  public Context getContext() {
    return this.context;
  }

  @Override
  public ab<String> getExternalDirs() {
    // Reads the volatile flag without the lock. initStorageRoots checks it again under the lock,
    // so the chain is not rebuilt once it has finished.
    if (this.initialized) {
      return this.storageRootsFuture;
    } else {
      return initStorageRoots();
    }
  }

  public bk<PageLoader> listRoots() {
    // The StorageDirectories paths as a sequence, used by both branches below.
    bk ext_path = (
      (SeqLike) scala.collection.a.c
        .a(StorageDirectories.paths())
        .a()
    ).x_();
    // Below API 19 no mount checks or external directories are consulted; the listed paths are
    // mapped through PathRootMapper.
    if (Build.VERSION.SDK_INT < 19) {
      // API 19 未満では列挙されたパスをそのままルートにする
      final class PathRootMapper extends scala.e.f implements ap {

        @Override
        public final Object apply(final Object o) {
          String path = (String) o;
          return new PathRoot(path);
        }

      }
      return (
        (bk<PageLoader>)
          ext_path
            .b((new PathRootMapper()), bl.MODULE$.a())
      );
    } else {
      // Shared mutable buffer. ExternalDirsHandler fills it first, so its roots come before the
      // PathRoots added by RootAppender.
      aq rootBuffer = (aq) ar.MODULE$.a(scala.collection.immutable.x.MODULE$);
      scala.ac.MODULE$
        .a(
          android.support.v4.b.a.a(this.context)
        )
        .a((new ExternalDirsHandler(this, (aq<PageLoader>) rootBuffer)));
      // Wraps each path kept by NewRootFilter in a PathRoot for the same buffer.
      final class RootAppender extends scala.e.f implements ap {
        private final aq buffer;

        RootAppender(final aq buffer) {
          super();
          this.buffer = buffer;
        }

        @Override
        public final Object apply(final Object o) {
          String path = (String) o;
          return this.buffer.f(new PathRoot(path));
        }

      }
      ((aj) ext_path.h((new NewRootFilter((aq<PageLoader>) rootBuffer)))).
          a((new RootAppender(rootBuffer)));
      return scala.collection.b.ac.a(rootBuffer);
    }
  }

  /**
   * Root for one StorageDirectories path. That directory is its internal directory, and its
   * external directories are the locator's external directories mapped through ChildFileMaker with
   * this file.
   */
  public final class PathRoot implements StorageRoot {
    private final String path;
    private final File file;

    public PathRoot(final String path) {
      super();
      this.path = path;
      this.file = new File(path);
    }

    @Override
    public String getRoot() {
      return this.path;
    }

    @Override
    public bk<DirProp> listPages(final String locale) {
      return ContentLister.listContents(this, locale);
    }

    @Override
    public ab<File> getInternalDirs() {
      return scala.ac.MODULE$.a(this.file);
    }

    @Override
    public ab<File> getExternalDirs() {
      return owner().getExternalDirs().a((new ChildFileMaker(this.file)));
    }

    @Override
    public boolean isLocalDirectory() {
      // False, so DirEntryMapper builds entries for this root without following links.
      return false;
    }

    @Override
    public StorageLocator owner() {
      return StorageLocator.this;
    }

    @Override
    public String toString() {
      return SourceFormatter.describe(this);
    }

  }

  /**
   * Root for a mounted secondary external directory. dirFuture is built once in the constructor by
   * passing the locator's external directories through PathPairMaker with dir, then
   * EndsWithFilter, then PathToFile.
   */
  public final class DirectoryRoot implements StorageRoot {
    public final File dir;
    private final ab<File> dirFuture;

    public DirectoryRoot(final File dir) {
      super();
      this.dir = dir;
      this.dirFuture = (
        owner().getExternalDirs()
          .a((new PathPairMaker(dir)))
          .d((new EndsWithFilter()))
          .a((new PathToFile()))
      );
    }

    @Override
    public String getRoot() {
      // The File comes from dirFuture or, through DirSupplier, from dir itself.
      final class DirSupplier extends scala.e.a<File> implements ap {

        @Override
        public final File apply() {
          return DirectoryRoot.this.dir;
        }

      }
      return ((File) this.dirFuture.a((new DirSupplier()))).getPath();
    }

    @Override
    public bk<DirProp> listPages(final String locale) {
      return ContentLister.listContents(this, locale);
    }

    @Override
    public ab<File> getInternalDirs() {
      // This is the reverse of PathRoot: the derived directory is internal here and dir is
      // external.
      return this.dirFuture;
    }

    @Override
    public ab<File> getExternalDirs() {
      return (scala.ac.MODULE$.a(this.dir));
    }

    @Override
    public boolean isLocalDirectory() {
      return true;
    }

    @Override
    public StorageLocator owner() {
      return StorageLocator.this;
    }

    @Override
    public String toString() {
      return SourceFormatter.describe(this);
    }

  }

  /**
   * Root for the first mounted external directory. The primary external storage directory,
   * captured at construction, serves as its internal directory and root path. The given directory
   * is its external directory.
   */
  public final class ExternalStorageRoot implements StorageRoot {
    private final File rootDir;
    private final File externalDir;

    public ExternalStorageRoot(final File root) {
      super();
      this.rootDir = root;
      this.externalDir = Environment.getExternalStorageDirectory();
    }

    @Override
    public String getRoot() {
      return this.externalDir.getPath();
    }

    @Override
    public bk<DirProp> listPages(final String locale) {
      return ContentLister.listContents(this, locale);
    }

    @Override
    public ab<File> getInternalDirs() {
      return scala.ac.MODULE$.a(this.externalDir);
    }

    @Override
    public ab<File> getExternalDirs() {
      return scala.ac.MODULE$.a(this.rootDir);
    }

    @Override
    public boolean isLocalDirectory() {
      return false;
    }

    @Override
    public StorageLocator owner() {
      return StorageLocator.this;
    }

    @Override
    public String toString() {
      return SourceFormatter.describe(this);
    }

  }

  /**
   * Adds to PageLoader what ContentLister and DirEntryMapper need: the owning locator, for
   * basePath and external directories, and whether links are followed.
   */
  public interface StorageRoot extends PageLoader {
    StorageLocator owner();
    boolean isLocalDirectory();
  }

}

/*
 * Sources of pages backed by a PageLoader. LazySource asks its loader for the page list only on
 * the first getPages and then drops the loader, while StaticSource holds a list that is already
 * built. force turns a lazy source into a static one with the same root, path and pages, loading
 * the pages if needed.
 */
package jp.co.ixnerex.toaster.model;

import java.io.File;

import scala.ab;
import scala.collection.bk;

public final class PageLoaders {

  public static final class LazySource implements Source {
    private final String root;
    private final String path;
    private PageLoaders.PageLoader loader;
    /**
     * Volatile so that the unlocked read in getPages sees pages once another thread has set
     * loaded.
     */
    private volatile boolean loaded;
    private bk<DirProps.DirProp> pages;

    /**
     * The root is read from the loader right away, so getRoot() keeps working after the loader is
     * released.
     */
    public LazySource(PageLoader loader, String path) {
      this.loader = loader;
      this.path = path;
      this.root = loader.getRoot();
    }

    @Override
    public final String getRoot() {
      return this.root;
    }

    @Override
    public final String getPath() {
      return this.path;
    }

    @Override
    public final bk<DirProps.DirProp> getPages() {
      if (this.loaded) {
        return this.pages;
      }
      return this.loadPages();
    }

    private bk<DirProps.DirProp> loadPages() {
      // Double-checked under the instance lock, so concurrent first calls invoke listPages at most
      // once; loaded is already true by the time the loader is cleared, so listPages is never
      // reached again.
      synchronized (this) {
        if (!this.loaded) {
          this.pages = this.loader.listPages(this.path);
          this.loaded = true;
        }
      }
      // the loader is no longer needed once the pages are loaded
      this.loader = null;
      return this.pages;
    }

    @Override
    public final Source force() {
      return new StaticSource(this.root, this.path, this.getPages());
    }
  }

  public static final class StaticSource implements Source {
    private final String root;
    private final String path;
    private final bk<DirProps.DirProp> pages;

    public StaticSource(String root, String path, bk<DirProps.DirProp> pages) {
      this.root = root;
      this.path = path;
      this.pages = pages;
    }

    @Override
    public final String getRoot() {
      return this.root;
    }

    @Override
    public final String getPath() {
      return this.path;
    }

    @Override
    public final bk<DirProps.DirProp> getPages() {
      return this.pages;
    }

    @Override
    public final Source force() {
      return this;
    }
  }

  /**
   * Storage back end: StorageSources builds LazySources from these, and SourceFormatter lists
   * their pages by path.
   */
  public interface PageLoader {
    ab<File> getExternalDirs();

    ab<File> getInternalDirs();

    String getRoot();

    bk<DirProps.DirProp> listPages(String path);
  }
}

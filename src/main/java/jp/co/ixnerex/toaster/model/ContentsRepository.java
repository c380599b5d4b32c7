/*
 * Holds the content roots found for a Context and picks the current one from the saved path
 * preference. The constructor initialises StorageDirectories before StorageLocator lists the roots
 * into sources. The roots, the current path and the PathPreference are each computed on first use
 * under the instance lock, and bits of initState record which of the first two are done.
 * selectRootIndex runs the saved path through NameLookup and SingleRootCheck to choose the index
 * used for the current path.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.PageLoaders.PageLoader;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.ixnerex.drm.android.os.StorageDirectories;
import jp.co.ixnerex.toaster.ResourceIds;

import scala.ab;
import scala.ac;
import scala.ap;
import scala.collection.bk;
import scala.e.y;

public final class ContentsRepository {
  public final bk<PageLoader> sources;
  public final Context context;
  public bk<Source> roots;
  /**
   * Bit 1 marks roots as computed and bit 2 marks lazyPath. Both bits are set only inside
   * synchronized blocks, and the fast paths read them without the lock.
   */
  public volatile byte initState;
  private ab<String> lazyPath;
  private volatile PathPreference pathPreference;


  public ContentsRepository(final Context context) {
    super();
    this.context = context;
    // This must run before listRoots, which reads StorageDirectories.paths().
    StorageDirectories.init(context);
    this.sources = new StorageLocator(context).listRoots();
  }

  private ab<String> lazyPath$lzycompute() {
    synchronized (this) {
      if ((byte) (this.initState & 2) == 0) {
        // The loader at selectRootIndex() is looked up through lift(), and ItemPathMapper turns it
        // into the path string.
        this.lazyPath = (
          ((ab<PageLoader>) this.sources.lift().apply(this.selectRootIndex()))
            .a((new ItemPathMapper()))
        );
        this.initState = (byte) (this.initState | 2);
      }
      return this.lazyPath;
    }
  }

  private PathPreference pathPreference$lzycompute() {
    synchronized (this) {
      if (this.pathPreference == null) {
        this.pathPreference = (new PathPreference());
      }
      return this.pathPreference;
    }
  }

  public final bk<Source> roots() {
    synchronized (this) {
      if ((byte) (this.initState & 1) == 0) {
        this.roots = StorageSources.MODULE$.findSources(this.sources, this.context);
        this.initState = (byte) (this.initState | 1);
      }
      return this.roots;
    }
  }

  public final boolean isEmpty() {
    return this.sources.Z_();
  }

  public final ab<String> getCurrentPath() {
    // Fast path without the lock; lazyPath$lzycompute checks the flag again under the lock before
    // computing.
    if ((byte) (this.initState & 2) == 0) {
      return this.lazyPath$lzycompute();
    } else {
      return this.lazyPath;
    }
  }

  /**
   * NameLookup searches sources for the saved path using NameFilter. SingleRootCheck gives 0 when
   * sources.g() is 1 and -1 otherwise.
   */
  public final int selectRootIndex() {
    return y.e(
      scala.ac.MODULE$
        .a(this.getPathPreference().getPath())
        .a((new NameLookup()))
        .a((new SingleRootCheck()))
    );
  }

  final class NameLookup extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {
      String name = (String) o;
      return ContentsRepository.this.sources.g((new NameFilter(name)));
    }

  }

  final class SingleRootCheck extends scala.e.c implements ap {

    @Override
    public final int apply$mcI$sp() {
      if (ContentsRepository.this.sources.g() == 1) {
        return 0;
      } else {
        return -1;
      }
    }

    @Override
    public final Object apply() {
      return this.apply$mcI$sp();
    }

  }

  public final PathPreference getPathPreference() {
    if (this.pathPreference == null) {
      return this.pathPreference$lzycompute();
    } else {
      return this.pathPreference;
    }
  }

  /**
   * The key is read from a string resource and the SharedPreferences from SettingsPrefs, once,
   * when the instance is created. getPath returns null when nothing is stored.
   */
  public final class PathPreference {
    final String pathKey;
    final SharedPreferences prefs;


    {
      this.pathKey = ContentsRepository.this.context.getString((ResourceIds.string.preference_key_path));
      this.prefs = SettingsPrefs.getPreferences(ContentsRepository.this.context);
    }

    public final String getPath() {
      return this.prefs.getString(this.pathKey, ((String) null));
    }

  }

}

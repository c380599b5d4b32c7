/*
 * Stores a PageLoader's root as the repository's saved path. It writes under the path key only
 * when the root differs from the stored value, so choosing the current root again causes no write.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.PageLoaders.PageLoader;

import scala.ap;

public final class PathSaver extends scala.e.f implements ap {
  private final ContentsRepository repository;

  public PathSaver(final ContentsRepository repository) {
    super();
    this.repository = repository;
  }

  @Override
  public final Object apply(final Object o) {
    PageLoader loader = (PageLoader) o;
    ContentsRepository.PathPreference pathPreference = this.repository.getPathPreference();
    String src = loader.getRoot();
    String pathPrefs = pathPreference.getPath();
    if (src == null ? pathPrefs != null : ! src.equals(pathPrefs)) {
      // commit() writes synchronously, so getPath and selectRootIndex see the new value as soon as
      // this returns.
      pathPreference.prefs
        .edit().putString(pathPreference.pathKey, src).commit();
    }

    return scala.e.x.a;
  }

}

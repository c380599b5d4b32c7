/*
 * Decides whether listRoots keeps a StorageDirectories path for a new PathRoot. It runs
 * scala.collection.b.ac.a with NameMismatchFilter for that path over the shared rootBuffer.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.PageLoaders.PageLoader;

import scala.ap;
import scala.collection.c.aq;

public final class NewRootFilter extends scala.e.f implements ap {
  private final aq<PageLoader> buffer;

  public NewRootFilter(final aq<PageLoader> buffer) {
    super();
    this.buffer = buffer;
  }

  @Override
  public final Object apply(final Object o) {
    String path = (String) o;
    return scala.collection.b.ac.a(this.buffer, (new NameMismatchFilter(path)));
  }

}

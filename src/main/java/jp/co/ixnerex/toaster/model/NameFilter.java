/*
 * Matches a PageLoader whose getRoot equals the given name, with null matching only null, and
 * whose external directories answer true to f(). NameLookup uses it to find the saved root among
 * the repository's sources.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.PageLoaders.PageLoader;

import scala.ap;

public final class NameFilter extends scala.e.f implements ap {
  private final String name;

  public NameFilter(final String name) {
    super();
    this.name = name;
  }

  @Override
  public final Object apply(final Object o) {
    PageLoader src = (PageLoader) o;
    boolean result;

    String root = src.getRoot();
    String name = this.name;
    if (root == null ? name == null : root.equals(name)) {
      if (src.getExternalDirs().f()) {
        result = true;
      } else {
        result = false;
      }
    } else {
      result = false;
    }

    return result;
  }

}

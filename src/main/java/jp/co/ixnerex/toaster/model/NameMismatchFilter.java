/*
 * True when a PageLoader's root differs from the given name, with null equal only to null.
 * NewRootFilter applies it across the shared root buffer.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.PageLoaders.PageLoader;

import scala.ap;

public final class NameMismatchFilter extends scala.e.f implements ap {
  private final String name;

  public NameMismatchFilter(final String name) {
    super();
    this.name = name;
  }

  @Override
  public final Object apply(final Object o) {
    String root = ((PageLoader) o).getRoot();
    String name = this.name;

    return (root == null ? name != null : ! root.equals(name));
  }

}

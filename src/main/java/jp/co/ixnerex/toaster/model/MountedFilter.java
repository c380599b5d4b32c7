/*
 * Applies the same mounted-or-read-only test as MountedCheck. ExternalDirsHandler uses it on the
 * external directories after the first.
 */
package jp.co.ixnerex.toaster.model;

import java.io.File;

import scala.ap;

public final class MountedFilter extends scala.e.f implements ap {
  private final ExternalDirsHandler handler;

  public MountedFilter(final ExternalDirsHandler handler) {
    super();
    this.handler = handler;
  }

  @Override
  public final Object apply(final Object o) {
    return StorageLocator.isMounted((File) o);
  }

}

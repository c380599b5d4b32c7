/*
 * Accepts a File only when StorageLocator.isMounted reports it mounted or mounted read-only.
 * ExternalDirsHandler uses it on the first external directory.
 */
package jp.co.ixnerex.toaster.model;

import java.io.File;

import scala.ap;

public final class MountedCheck extends scala.e.f implements ap {
  private final ExternalDirsHandler handler;

  public MountedCheck(final ExternalDirsHandler handler) {
    super();
    this.handler = handler;
  }

  @Override
  public final Object apply(final Object o) {
    return StorageLocator.isMounted((File) o);
  }

}

/*
 * Wraps a File in a DirectoryRoot of the handler's StorageLocator and hands it to the handler's
 * shared rootBuffer. ExternalDirsHandler applies it to the mounted external directories after the
 * first.
 */
package jp.co.ixnerex.toaster.model;

import java.io.File;

import scala.ap;

public final class DirectoryRootAdder extends scala.e.f implements ap {
  private final ExternalDirsHandler handler;

  public DirectoryRootAdder(final ExternalDirsHandler handler) {
    super();
    this.handler = handler;
  }

  @Override
  public final Object apply(final Object o) {
    File root = (File) o;
    return this.handler.rootBuffer.f(this.handler.owner.new DirectoryRoot(root));
  }

}

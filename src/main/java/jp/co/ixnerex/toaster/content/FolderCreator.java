/*
 * Creates the directory named by a path string, through MoveFolderDialogFactory.ensureDirectory.
 * It is applied to the folder names.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

public final class FolderCreator extends scala.e.f implements ap {
  @Override
  public final Object apply(Object v1) {
    MoveFolderDialogFactory.ensureDirectory((String) v1);
    return scala.e.x.a;
  }
}

package jp.co.ixnerex.toaster.content;

import scala.ap;
import scala.aw;

/**
 * Drops null pairs before they reach FolderRowBinder, which throws on a null pair.
 * The cast runs before the null test, so a non-null value that is not an aw throws
 * ClassCastException.
 */
public final class NonNullFilter extends scala.e.f implements ap {

  @Override
  public final Object apply(Object v1) {
    return (aw) v1 != null;
  }
}

/*
 * Maps a DirProp to its isIncludeSubdirs flag, which is the key createMoveDialog sorts source
 * pages by.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.model.DirProps.DirProp;
import scala.ap;

public final class EntryPathExtractor extends scala.e.f implements ap {

  @Override
  public final Object apply(Object v1)  {
    return ((DirProp) v1).isIncludeSubdirs();
  }
}

/*
 * Maps a DirProp to its getName value. createMoveDialog turns the sorted pages into folder name
 * strings with it.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.model.DirProps.DirProp;
import scala.ap;

public final class EntryNameExtractor extends scala.e.f implements ap {
  @Override
  public final Object apply(Object v1) {
    return ((DirProp) v1).getName();
  }
}

/*
 * A storage root, its display path and its pages; force yields a copy whose pages are loaded.
 */
package jp.co.ixnerex.toaster.model;

import scala.collection.bk;

public interface Source {
  String getRoot();

  String getPath();

  bk<DirProps.DirProp> getPages();

  Source force();
}

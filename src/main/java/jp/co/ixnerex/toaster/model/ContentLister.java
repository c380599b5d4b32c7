/*
 * Builds the page directory entries for a storage root. The root's external directories become
 * DirProp entries through FileEntryMapper, and its internal directories become entries through
 * DirEntryMapper. The two results are joined with the external entries first.
 */
package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toaster.model.DirProps.DirProp;

import scala.ab;
import scala.ac;
import scala.collection.aa;
import scala.collection.bk;
import scala.collection.bl;

public abstract class ContentLister {

  /**
   * ルートの外部側と内部側のエントリを連結して返す。
   * @param root [[StorageLocator.StorageRoot]]
   * @param locale String
   * @return [[DirProp]] の列
   */
  public static bk<DirProp> listContents(
    final StorageLocator.StorageRoot root,
    final String locale
  ) {
    ab<DirProp> external = (
      root.getExternalDirs()
        .a((new FileEntryMapper(locale)))
    );
    // DirEntryMapper also receives the root, because it needs the owner's basePath and whether the
    // root is a local directory.
    ab<DirProp> internal = (
      root.getInternalDirs()
        .a((new DirEntryMapper(root, locale)))
    );

    return (
      (bk<DirProp>)
        scala.ac.MODULE$
          .a(external)
            .x_()
              .a(
                (aa) scala.ac.MODULE$
                  .a(internal).x_(),
                (scala.collection.b.a) bl.MODULE$.a()
              )
    );
  }

}

/*
 * Builds a multi-line text description of a loader: the root goes into the header format, and the
 * page list is passed together with the separator and closing text.
 */
package jp.co.ixnerex.toaster.model;

import scala.ah;
import scala.collection.bk;
import scala.collection.immutable.an;

public abstract class SourceFormatter {
  public static String describe(PageLoaders.PageLoader loader) {
    bk<DirProps.DirProp> pageNames = loader.listPages("(pet)");
    an fmt = new an(ah.a("PureStorage(%s){\n  "));
    return pageNames.a(fmt.format(ah.a((Object) new Object[]{loader.getRoot()})), ",\n  ", "\n}");
  }
}

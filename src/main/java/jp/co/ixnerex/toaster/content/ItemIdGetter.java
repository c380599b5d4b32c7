/*
 * Returns the path of a DirProp argument, so DirProp collections can be mapped to their paths.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.model.DirProps.DirProp;

import scala.ap;

public final class ItemIdGetter extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {

        return ((DirProp) o).getPath();
    }
}

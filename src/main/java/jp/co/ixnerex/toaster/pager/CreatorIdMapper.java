/*
 * Casts its argument to Section and returns its id, the same mapping CreatorIdGetter performs.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;

public final class CreatorIdMapper extends f implements ap {
    @Override
    final public Object apply(Object creator) {
        return ((Section)creator).id();
    }
}

/*
 * Casts its argument to Section. SectionFragments applies it after castTo.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

public final class SectionCast extends scala.e.f implements ap {

    @Override
    public final Object apply(Object x) {
        return (Sections.Section) x;
    }
}

/*
 * Casts its argument to Section. PacketSections applies it to the result of Registry.sectionAt.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

public final class PacketSectionCast extends scala.e.f implements ap {

    @Override
    public final Object apply(Object x) {
        return (Sections.Section) x;
    }
}

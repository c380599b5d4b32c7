/*
 * Casts its argument to Section. SectionAt applies it to the result of SectionSeq.sectionsAt.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

public final class RegistrySectionCast extends scala.e.f implements ap {

    @Override
    public final Object apply(Object x) {
        return (Sections.Section) x;
    }
}

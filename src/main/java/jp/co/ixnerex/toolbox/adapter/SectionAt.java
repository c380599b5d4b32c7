/*
 * Looks up the Section at a fixed number in any SectionSeq. Registry.sectionAt applies it to the
 * sequence registered under a key.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

public final class SectionAt extends scala.e.f implements ap {

    private final int index;

    public SectionAt(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object seq) {
        return ((Sections.SectionSeq) seq).sectionsAt(index).a(new RegistrySectionCast());
    }
}

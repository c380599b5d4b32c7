/*
 * Predicate that matches a Section whose id() equals the stored id. BySeq.sectionsAt gives it to
 * sections.d to pick the Section for an id.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

public final class HasId extends scala.e.f implements ap {

    private final int id;

    public HasId(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object x1) {
        return this.apply((Sections.Section) x1);
    }

    public boolean apply(Sections.Section x) {
        return x.id() == id;
    }
}

/*
 * Narrows a Section with DialogRegistry.of(section).castTo(tag) and maps the result through
 * SectionCast into an ab typed over android.support.v4.a.i. The tag given to the constructor
 * decides the type that castTo narrows to.
 */
package jp.co.ixnerex.toolbox.adapter;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ab;
import scala.ap;

public final class SectionFragments extends scala.e.f implements ap {

    private final scala.d.i tag;
    private final ComponentLookup helper;

    public SectionFragments(scala.d.i tag, ComponentLookup helper) {
        this.tag = tag;
        this.helper = helper;
    }

    @Override
    public final Object apply(Object x1) {
        return this.apply((Sections.Section) x1);
    }

    public ab<android.support.v4.a.i> apply(Sections.Section section) {
        return DialogRegistry.of(section).castTo(tag).a(new SectionCast());
    }
}

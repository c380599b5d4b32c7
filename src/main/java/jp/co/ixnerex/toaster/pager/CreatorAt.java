/*
 * Function object that takes an id, unboxes it with y.e, looks up the sections its SectionSeq
 * holds at that id, and returns them passed through ac.a.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.SectionSeq;

import scala.ac;
import scala.ap;
import scala.e.f;
import scala.e.y;

public final class CreatorAt extends f implements ap {
                public CreatorAt(SectionSeq creator) { this.creator = creator; }
                private final SectionSeq creator;

                @Override
                final public Object apply(Object id) {
                    return ac.a(creator.sectionsAt(y.e(id)));
                }
            }

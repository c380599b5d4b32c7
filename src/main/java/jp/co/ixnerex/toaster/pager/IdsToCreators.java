/*
 * Function object holding creator ids. Given a SectionSeq, it passes a CreatorAt over that
 * sequence to c on the id array, with bl.MODULE$.a() as the second argument, and returns the
 * outcome as a bk.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.SectionSeq;

import scala.ah;
import scala.ap;
import scala.collection.bk;
import scala.collection.bl;
import scala.e.f;

public final class IdsToCreators extends f implements ap {
                public IdsToCreators(int[] ids) {
                    this.ids = ids;
                }
                /**
                 * The array is stored as passed and is not copied, so later writes to it by the
                 * caller show up here.
                 */
                private final int[] ids;

                // Looks each id up in the given section sequence.
                @Override
                final public Object apply(Object section) {
                    final SectionSeq factory = (SectionSeq)section;
                    return (bk)ah.b(ids)
                        .x_().c(new CreatorAt(factory), bl.MODULE$.a());
                }
            }

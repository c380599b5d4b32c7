/*
 * Function object that calls the transform's a method with the given Operator and the Section
 * fixed at construction. The transform is copied from the FindAndMap once, in the constructor.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;
import scala.u;

public final class OperatorMapper extends f implements ap {
            public OperatorMapper(FindAndMap fam, Section s) {
                transform = fam.transform;
                creator = s;
            }
            private final u transform;
            private final Section creator;

            @Override
            final public Object apply(Object op) {
                return transform.a((Operator)op, creator);
            }
        }

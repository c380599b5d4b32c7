/*
 * Returns containsEntry's result for the Operator passed in, checked against the Section fixed at
 * construction. The field named operator holds that Section.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;

public final class OperatorLookup extends f implements ap {
            public OperatorLookup(Section s) {
                operator = s;
            }
            private final Section operator;

            @Override
            final public Object apply(Object op) {
                return ((Operator)op).containsEntry(operator);
            }
        }

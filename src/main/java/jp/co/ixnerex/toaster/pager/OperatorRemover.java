/*
 * Two-argument function that casts its arguments to Operator and Section and returns the
 * operator's viewOf result for that section.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.n;

public final class OperatorRemover extends n implements ap {
        @Override
        final public Object a(Object op, Object c) {
            return ((Operator)op).viewOf((Section)c);
        }
    }

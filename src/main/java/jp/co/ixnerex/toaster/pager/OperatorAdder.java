/*
 * Two-argument function that casts its arguments to Operator and Section, adds the section to the
 * operator's items, then returns x.a.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.n;
import scala.e.x;

public final class OperatorAdder extends n implements ap {
        @Override
        final public Object a(Object op, Object c) {
            ((Operator)op).addItem((Section)c);
            return x.a;
        }
    }

/*
 * Partial function from any value to Section, defined exactly for Section instances. applyOrElse
 * returns the value itself when it is a Section and otherwise defers to the supplied default;
 * getDataKey uses it to narrow a row's stored data.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.s;
import scala.l;

public final class DrawerPartialMatcher extends s<Object,Section> implements ap {
    @Override
    public final <A1, B1> B1 applyOrElse(A1 x, l<A1, B1> default$) {
        return (x instanceof Section) ? (B1) x : default$.apply(x);
    }

    @Override
    public final boolean isDefinedAt(Object x) {
        return x instanceof Section;
    }
}

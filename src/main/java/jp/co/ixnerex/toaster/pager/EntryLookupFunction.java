/*
 * Turns its argument into an int id with y.e, wraps the host's m() result through
 * WebMasterCompanion.fromObject, and passes an EntryCreateFunction for that id to its a method,
 * returning that result.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;

import scala.ap;
import scala.e.y;

public final class EntryLookupFunction extends scala.e.f implements ap {

    private final PageOperator owner;

    public EntryLookupFunction(PageOperator owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object index) {
        int id = y.e(index);
        PageOperator operator = owner;
        // The host is cast to android.support.v4.a.i here, so a host of another type throws
        // ClassCastException.
        return WebMasterCompanion.fromObject(((android.support.v4.a.i) operator.host).m())
                .a(new EntryCreateFunction(operator, id));
    }

}

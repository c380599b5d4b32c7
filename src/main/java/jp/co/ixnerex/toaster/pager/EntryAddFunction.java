/*
 * Function object that casts its argument to WebMaster, asks the captured PageOperator to add a
 * section built for the captured index, and returns x.a.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;

import scala.ap;
import scala.e.x;

public final class EntryAddFunction extends scala.e.f implements ap {

    private final PageOperator owner;
    private final int index;

    public EntryAddFunction(PageOperator owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object apply(Object controller) {
        WebMaster rhs = (WebMaster) controller;
        owner.addSection(index, rhs);
        return x.a;
    }

}

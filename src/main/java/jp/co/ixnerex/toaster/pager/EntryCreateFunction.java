/*
 * Function object that casts its argument to WebMaster, builds a section through the captured
 * PageOperator's createSection, registers it with addItem, and returns the adapter position that
 * addItem reports.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;

import scala.ap;

public final class EntryCreateFunction extends scala.e.f implements ap {

    private final int index;
    private final PageOperator owner;

    public EntryCreateFunction(PageOperator owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object apply(Object controller) {
        WebMaster rhs = (WebMaster) controller;
        int prevId = owner.addItem(owner.createSection(index, rhs));
        return prevId;
    }

}

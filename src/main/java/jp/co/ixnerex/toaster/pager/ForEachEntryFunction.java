package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;

/**
 * Adds a restored creator (the argument) back to the owner's adapter.
 */
public final class ForEachEntryFunction extends scala.e.f implements ap {

    private final PageOperator owner;

    public ForEachEntryFunction(PageOperator owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object entry) {
        return owner.getAdapter().addItem((Section) entry);
    }

}

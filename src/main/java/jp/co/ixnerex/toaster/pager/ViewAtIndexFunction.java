package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;

import scala.ap;
import scala.aq;
import scala.collection.bk;
import scala.collection.bl;

/**
 * Takes the page at index out of the owner's pages and gives it (the argument) back.
 */
public final class ViewAtIndexFunction extends scala.e.f implements ap {

    private final PageOperator owner;
    private final int index;

    public ViewAtIndexFunction(PageOperator owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object apply(Object page) {
        bk pages = owner.getPages();
        owner.setPages((bk) pages.b(index).a(pages.c(index + 1), bl.MODULE$.a()));
        return new aq<>(page);
    }

}

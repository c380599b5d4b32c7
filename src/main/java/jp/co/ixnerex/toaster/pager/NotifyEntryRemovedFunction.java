package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;

import scala.ap;
import scala.e.y;

/**
 * Removes the adapter entry at the boxed index given as argument.
 */
public final class NotifyEntryRemovedFunction extends scala.e.f implements ap {

    private final PageOperator owner;

    public NotifyEntryRemovedFunction(PageOperator owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object index) {
        return owner.getAdapter().removeAt(y.e(index));
    }

}

/*
 * Function object that casts its argument to a ViewPager and sets its current item to the stored
 * index. TabBrowserFragment.selectCurrentPage builds it with the highest-priority portal page
 * index.
 */
package jp.co.ixnerex.toaster.browser;

import android.support.v4.view.ViewPager;

import scala.ap;
import scala.e.x;

public final class PageSelector extends scala.e.f implements ap {
    public PageSelector(int pageIndex) {
        this.pageIndex = pageIndex;
    }
    private final int pageIndex;
     
    @Override
    public final Object apply(Object pager) {
        ((ViewPager) pager).setCurrentItem(pageIndex);
        return x.a;
    }
}

package jp.co.ixnerex.toaster.pager;

import scala.ap;

/**
 * The adapter's own title of the page at position, for a page with no received title.
 */
public final class TitleLookupFunction extends scala.e.a_2 implements ap {

    private final TitlePagerAdapter adapter;
    private final int position;

    public TitleLookupFunction(TitlePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object apply() {
        return adapter.jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$super$getPageTitle(position);
    }

}

package jp.co.ixnerex.toaster.news.ui;

import jp.co.ixnerex.toaster.R;

/**
 * The row layout of the news list, with the views icon, title, summary and updated.
 */
public final class NewsItemLayout {
    public static NewsItemLayout MODULE$ = null;
    public final int layoutId;

    static {
        new NewsItemLayout();
    }

    private NewsItemLayout() {
        MODULE$ = this;
        layoutId = R.layout.news_item;
    }
}

package jp.co.ixnerex.toaster.news.ui;

import android.support.v4.a.i;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.model.Tabs;
import jp.co.ixnerex.toolbox.scala.adapter.SectionFragments;
import jp.co.ixnerex.toolbox.scala.adapter.SectionSupport;
import jp.co.ixnerex.toolbox.adapter.Sections;
import jp.co.ixnerex.toolbox.scala.utility.AutoEntry;
import jp.co.ixnerex.toolbox.scala.utility.AutoEntryValues;

import scala.au;

/**
 * There is exactly one instance. The static block creates it, MODULE$ exposes it, and the
 * constructor is private.
 */
public final class NewsTab implements Tabs.Tab, Sections.Section {
    public static NewsTab MODULE$ = null;
    /**
     * sectionName stays null until setSectionName is called.
     */
    private au sectionName;
    private final int title;
    private final int icon;

    static {
        new NewsTab();
    }

    private NewsTab() {
        // MODULE$ is assigned first, so anything reached from the init calls already finds the
        // instance. Note that title and icon are still 0 at that point.
        MODULE$ = this;
        AutoEntryValues.init(this);
        SectionSupport.init(this);
        title = R.string.tab_news;
        icon = R.drawable.ic_tab_news;
    }

    @Override
    public final int titleRes() {
        return title;
    }

    @Override
    public final void setSectionName(au name) {
        this.sectionName = name;
    }

    @Override
    public final i apply() {
        return SectionFragments.create(this);
    }

    @Override
    public final int iconRes() {
        return icon;
    }

    @Override
    public final Class<NewsFragment> fragment() {
        return NewsFragment.class;
    }

    @Override
    public final int id() {
        // The id is looked up in the Sections registry on each call, not stored.
        return Sections.Registry.MODULE$.idOf(this);
    }

    @Override
    public final AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
        return Sections.Registry.MODULE$;
    }

    @Override
    public final au sectionName() {
        return sectionName;
    }
}

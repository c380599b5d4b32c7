/*
 * A single instance describing the news tab. The static block builds it, and the constructor
 * registers it with ValueSupport and NamedSectionInit. It supplies the title and icon resources,
 * NewsFragment as its fragment class, and a fragment made by FragmentFactory.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.support.v4.a.i;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.model.Ranges;
import jp.co.ixnerex.toolbox.adapter.FragmentFactory;
import jp.co.ixnerex.toolbox.scala.adapter.NamedSectionInit;
import jp.co.ixnerex.toolbox.adapter.Sections;
import jp.co.ixnerex.toolbox.scala.utility.AutoEntry;
import jp.co.ixnerex.toolbox.scala.utility.ValueSupport;

import scala.au;

public final class NewsTab implements Ranges.IndexRange, Sections.NamedSection {
    /**
     * Assigned in the constructor, so it is non-null once the class has been initialised.
     */
    public static NewsTab MODULE$ = null;
    /**
     * sectionName stays null until setName is called.
     */
    private au sectionName;
    private final int title;
    private final int icon;

    static {
        new NewsTab();
    }

    /**
     * MODULE$ is set before register and init, so code reached from them can already read it.
     * title and icon are assigned after those calls and still read 0 while they run.
     */
    private NewsTab() {
        MODULE$ = this;
        ValueSupport.register(this);
        NamedSectionInit.init(this);
        title = R.string.tab_news;
        icon = R.drawable.ic_tab_news;
    }

    /**
     * Returns the title string resource as this range's first value.
     */
    @Override
    public final int getFirst() {
        return title;
    }

    @Override
    public final void setName(au name) {
        this.sectionName = name;
    }

    @Override
    public final i apply() {
        return FragmentFactory.createFragment(this);
    }

    /**
     * Returns the icon drawable resource.
     */
    @Override
    public final int count() {
        return icon;
    }

    @Override
    public final Class<NewsFragment> fragment() {
        return NewsFragment.class;
    }

    @Override
    public final int id() {
        // The id is looked up in AutoSection on each call, not stored.
        return Sections.AutoSection.MODULE$.seqOf(this);
    }

    @Override
    public final AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
        return Sections.AutoSection.MODULE$;
    }

    @Override
    public final au sectionName() {
        return sectionName;
    }
}

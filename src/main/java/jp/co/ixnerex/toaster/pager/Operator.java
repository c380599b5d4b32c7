package jp.co.ixnerex.toaster.pager;

import android.content.Context;
import android.support.v4.view.v;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;
import jp.co.ixnerex.toolbox.adapter.PagerAdapters.SectionedProxy;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ab;
import scala.ap;
import scala.au;
import scala.collection.bk;
import scala.e.x;

/**
 * One pager of WebView pages and its adapter of creators. WebMaster keeps one per key().
 */
public interface Operator {
    bk<WebView> getPages();

    void setPages(bk<WebView> pages);

    SectionedProxy getAdapter();

    /**
     * Adds the creator to the adapter and moves the pager to it. Returns the adapter position.
     */
    int addItem(Section entry);

    /**
     * Builds the creator's WebView, keeps it in getPages() and adds the creator.
     */
    WebView createView(Section creator, Context context);

    /**
     * Builds the page WebView of creator id.
     */
    WebView createPageView(int id, Context context);

    bk<Section> getEntries();

    void forEachEntry(bk<Section> entries);

    boolean containsEntry(Section entry);

    /**
     * Bundle key of this operator's creator ids.
     */
    String describe();

    ab<v> pageChanges();

    void removeEntry(Section entry);

    /**
     * Takes the creator's prebuilt WebView out of getPages().
     */
    ab<WebView> viewOf(Section entry);

    void commitPending();

    default PageOperator pageOperator() {
        return (PageOperator) this;
    }

    /**
     * Operators hold the creators of WebMaster's section, so they are kept under its name.
     */
    default au key() {
        return WebMasterCompanion.MODULE$.sectionName;
    }

    /**
     * Closes the pager's current page. The argument must be a ViewPager.
     */
    final class CloseFunction extends scala.e.f implements ap {
        private final PageOperator owner;

        public CloseFunction(PageOperator owner) {
            this.owner = owner;
        }

        @Override
        public final Object apply(Object pager) {
            owner.getAdapter().removeAt(((v) pager).getCurrentItem());
            return x.a;
        }
    }
}

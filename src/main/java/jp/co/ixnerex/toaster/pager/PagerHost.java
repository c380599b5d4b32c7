/*
 * Declares the host contract for a pager screen and nests three collaborators that depend on it.
 * PageOperator keeps the list of page WebViews and a TitlePagerAdapter. It routes entry adds,
 * removals and view lookups through that adapter and through the pager found in the host's view.
 * PageChangeListener and DataChangeObserver react to pager and adapter events. They and
 * PageOperator reach the host by casting it to android.support.v4.a.i, so a host used with them
 * must also be that type, or those calls throw ClassCastException.
 */
package jp.co.ixnerex.toaster.pager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.view.v;
import android.view.View;
import android.webkit.WebView;

import jp.co.ixnerex.toolbox.adapter.PagerAdapters.SectionedProxy;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;
import jp.co.ixnerex.toolbox.adapter.TinyFragmentAdapter;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.scala.util.ViewLookup;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ah;
import scala.aq;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.bj;
import scala.collection.immutable.x;
import scala.d.l;

/**
 * ページャーのホストインターフェイス。<br/>
 */
public interface PagerHost {

    void onDestroyHost();

    Resources getResources();

    Operator getOperatorHost();

    void attachActivity(Activity activity);

    void restoreHostState(Bundle savedInstanceState);

    void saveHostState(Bundle outState);

    /**
     * ページ選択時にアクティビティへ通知する PageChange リスナー。<br/>
     */
    static final class PageChangeListener extends v.j {

        public final PagerHost host;

        public PageChangeListener(PagerHost host) {
            if (host == null) {
                throw new NullPointerException();
            }
            this.host = host;
        }

        /**
         * pageId is ignored: every selection wraps the host's m() result with ac.a and passes a
         * new NotifyPageChangedFunction to its g.
         */
        @Override
        public final void a(int pageId) {
            ac.a(((android.support.v4.a.i) host).m()).g(new NotifyPageChangedFunction());
        }

    }

    /**
     * WebPage リスト用 Primitive Operator。<br/>
     */
    static abstract class PageOperator implements Operator {

        public final int viewId;
        public final PagerHost host;
        /**
         * The collection is replaced, not mutated: setPages stores a new one, and createView
         * builds it by calling a on the current one.
         */
        private bk<WebView> pages;
        public final SectionedProxy adapter;

        public PageOperator(PagerHost host, int viewId) {
            this.viewId = viewId;
            if (host == null) {
                throw new NullPointerException();
            }
            this.host = host;
            // pages is set before the adapter exists, and the adapter is built last with this
            // operator as owner, so TitlePagerAdapter's constructor runs while this operator's
            // adapter field is still null.
            setPages((bk) bl.MODULE$.a(x.MODULE$));
            adapter = new TitlePagerAdapter(this);
        }

        @Override
        public final bk<WebView> getPages() {
            return pages;
        }

        @Override
        public final SectionedProxy getAdapter() {
            return adapter;
        }

        @Override
        public final void setPages(bk<WebView> pages) {
            this.pages = pages;
        }

        /**
         * The entry is added to the adapter first so its position exists, then ItemAddedFunction
         * with that position is passed to g on pageChanges(); the returned position comes from the
         * adapter alone.
         */
        @Override
        public final int addItem(Section entry) {
            int position = ((Operator) this).getAdapter().addItem(entry);
            ((Operator) this).pageChanges().g(new ItemAddedFunction(position));
            return position;
        }

        /**
         * The view comes from createPageView with the section's id() and is appended to pages
         * before addItem runs; commitPending is called only after the entry is in the adapter.
         */
        @Override
        public final WebView createView(Section creator, Context context) {
            WebView view = createPageView(creator.id(), context);
            setPages(getPages().a(view, bl.MODULE$.a()));
            addItem(creator);
            ((Operator) this).commitPending();
            return view;
        }

        /**
         * position is used as a string resource id, not as an adapter index: unless it is 0, the
         * controller's homepages gets that string for the new section, so createSection(0, c)
         * returns a fresh section with nothing put.
         */
        public final Section createSection(int position, WebMaster controller) {
            Section creator = controller.newCreator();
            Homepages homepages = controller.homepages();
            Resources res = host.getResources();
            if (position != 0) {
                homepages.put(creator, res.getString(position));
            }
            return creator;
        }

        @Override
        public final bk<Section> getEntries() {
            return ((Operator) this).getAdapter().entries();
        }

        @Override
        public final void forEachEntry(bk<Section> entries) {
            // getCount() == 0 is passed to ah.a before any entry is handled, so this runs against
            // an adapter that has no pages yet.
            ah.a(getAdapter().getCount() == 0);
            entries.a(new ForEachEntryFunction(this));
        }

        /**
         * Unlike addItem, this adds straight to the adapter and passes nothing to pageChanges().
         */
        public final void addSection(int position, WebMaster controller) {
            ((TinyFragmentAdapter) adapter).addItem(createSection(position, controller));
        }

        @Override
        public final boolean containsEntry(Section entry) {
            // The result of e on the adapter entries counts as present when it is 0 or more.
            return ((Operator) this).getAdapter().entries().e(entry) >= 0;
        }

        @Override
        public final String describe() {
            return new bj().f("PageOperator.").f(pageOperator().viewId).f(".entries").toString();
        }

        /* if not exists, returns None */
        @Override
        public final ab<v> pageChanges() {
            // The pager is looked up inside the host's v() result through ViewEntriesFunction,
            // which matches the child with this operator's viewId.
            return ac.a(((android.support.v4.a.i) host).v()).b(new ViewEntriesFunction(this));
        }

        /**
         * The entry's adapter index comes from optIndexOf, and NotifyEntryRemovedFunction is
         * passed to its g.
         */
        @Override
        public final void removeEntry(Section entry) {
            ((Operator) this).getAdapter().optIndexOf(entry).g(new NotifyEntryRemovedFunction(this));
        }

        @Override
        public final ab<WebView> viewOf(Section entry) {
            // The page index comes from passing FindEntryIndexFunction to g on pages; a negative
            // index yields aa.MODULE$, otherwise the WebView at that index, wrapped in aq, goes
            // with ViewAtIndexFunction to ViewLookup.lookup.
            int index = ((Operator) this).getPages().g(new FindEntryIndexFunction(entry));
            ab opt;
            if (index < 0) {
                opt = aa.MODULE$;
            } else {
                aq opt0 = new aq<>(getPages().i(index));
                ViewAtIndexFunction range = new ViewAtIndexFunction(this, index);
                opt = ViewLookup.lookup(opt0, range);
            }
            return opt;
        }

        /**
         * Calls b on the adapter's fragmentManager(); createView calls this after adding an entry.
         */
        @Override
        public final void commitPending() {
            adapter.fragmentManager().b();
        }

    }

    /**
     * Data 変化時の再描画用 DataSetObserver。<br/>
     */
    static final class DataChangeObserver extends DataSetObserver {

        /**
         * viewId names the view whose visibility is switched; position is handed to c inside
         * TitleUpdateFunction when the adapter does not hold exactly one page.
         */
        public final int viewId;
        public final int position;
        public final PagerHost host;

        public DataChangeObserver(PagerHost host, int viewId, int position) {
            this.viewId = viewId;
            this.position = position;
            if (host == null) {
                throw new NullPointerException();
            }
            this.host = host;
        }

        /**
         * Searches the host's v() result for the view with viewId through FindViewFunction.
         */
        private ab<View> findTarget() {
            return ac.a(((android.support.v4.a.i) host).v()).a(new FindViewFunction(this));
        }

        /**
         * Change and invalidation both run the same refresh, so an invalidated adapter is
         * rechecked against its current count.
         */
        @Override
        public final void onChanged() {
            refreshVisibility();
        }

        @Override
        public final void onInvalidated() {
            refreshVisibility();
        }

        // ページ数が 1 かどうかで対象 View の表示とアクションバーのタイトルを切り替える
        private void refreshVisibility() {
            // The adapter is read from the host's operator at each refresh instead of being held
            // by this observer.
            SectionedProxy<Section> adapter = host.getOperatorHost().getAdapter();
            boolean oneElem = adapter.getCount() == 1;
            findTarget().g(new VisibilityFunction(oneElem));
            TypedOption activity = DialogRegistry.of(((android.support.v4.a.i) host).m());
            // A tag for android.support.v7.app.c.class is passed to castTo, and
            // TitleUpdateFunction with the same one-page flag is passed to g on the result.
            scala.d.i tag = l.a(android.support.v7.app.c.class);
            ComponentLookup.lookup();
            activity.castTo(tag).g(new TitleUpdateFunction(this, adapter, oneElem));
        }

    }

}

/*
 * Fragment that shows a tab of portal browser pages in a SwipelessViewPager, with one pager item
 * per page from PortalPageLoader. The inner PortalTab is both the page factory and the operator
 * for the pager: it fills the adapter from the loaded pages and records them in pages. That list
 * later drives which page is selected and whether the pager is rebuilt on resume. Work that needs
 * the WebMaster is sent as function objects through WebMasterCompanion for the hosting activity.
 * portalTab and tabObservable are created lazily under a lock, with bits of initFlags marking
 * which ones exist.
 */
package jp.co.ixnerex.toaster.browser;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.controller.BrowserOperation.BrowserControls;
import jp.co.ixnerex.toaster.controller.BrowserOperation.PagerFragmentMixin;
import jp.co.ixnerex.toaster.controller.BrowserOperation.PagerFragmentMixin.PagerBrowserControls;
import jp.co.ixnerex.toaster.model.PortalPages.PortalPage;
import jp.co.ixnerex.toaster.model.PortalPages.PortalPageLoader;
import jp.co.ixnerex.toaster.model.SwipePagesSetting;
import jp.co.ixnerex.toaster.model.SwipePagesSetting.SwipeSettingRegistrar;
import jp.co.ixnerex.toaster.model.SwipeSourceMapper;
import jp.co.ixnerex.toaster.pager.Operator;
import jp.co.ixnerex.toaster.pager.Operator.CloseFunction;
import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;
import jp.co.ixnerex.toaster.pager.EntryAddFunction;
import jp.co.ixnerex.toaster.pager.EntryLookupFunction;
import jp.co.ixnerex.toaster.pager.ResetOperatorFunction;
import jp.co.ixnerex.toaster.pager.RestoreOperatorFunction;
import jp.co.ixnerex.toaster.pager.SaveOperatorFunction;
import jp.co.ixnerex.toaster.pager.WebMaster;
import jp.co.ixnerex.toaster.pager.WebMasterCompanion;
import jp.co.ixnerex.toolbox.adapter.Sections;
import jp.co.ixnerex.toolbox.adapter.TinyFragmentAdapter;
import jp.co.ixnerex.toolbox.drawer.MenuHostHelper;
import jp.co.ixnerex.toolbox.ext.analytics.google.ScreenTrackable;
import jp.co.ixnerex.toolbox.ext.analytics.google.ScreenTrackingHelper;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import scala.ab;
import scala.ag;
import scala.ah;
import scala.ap;
import scala.au;
import scala.av;
import scala.aw;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.immutable.v;
import scala.collection.immutable.x;

public class TabBrowserFragment extends android.support.v4.a.i
                                implements BrowserPage, PagerFragmentMixin, ScreenTrackable {
    private PortalTab portalTab;
    private Logger helper;
    private ab<SwipePagesSetting> tabObservable;
    /**
     * Bit 0x01 is set once portalTab is built and bit 0x02 once tabObservable is. The field is
     * volatile so that the unlocked fast-path checks in the getters see writes made under the
     * lock.
     */
    private volatile byte initFlags = 0;
    /**
     * Portal pages the adapter was last filled from; replaced by PortalTab.bindPage on each bind
     * and compared by title in w().
     */
    bk<PortalPage> pages;

    public TabBrowserFragment() {
        setHelper(Logger.of(this));
        pages = (bk<PortalPage>) (bk) x.MODULE$;
    }

    /**
     * Double-checked creation: getPortalTab tests the flag without locking, and this method checks
     * again under the lock. As a result, only one PortalTab is ever assigned even if two threads
     * race on first use.
     */
    private PortalTab initPortalTab() {
        synchronized (this) {
            if ((initFlags & 0x01) == 0) {
                portalTab = new PortalTab(); initFlags |= 0x01;
            }
        }
        return portalTab;
    }
    /**
     * Same pattern for bit 0x02; the observable is derived from this fragment by
     * SwipeSourceMapper.toSettings.
     */
    private ab initTabObservable() {
        synchronized (this) {
            if ((initFlags & 0x02) == 0) {
                tabObservable = SwipeSourceMapper.toSettings(this); initFlags |= 0x02;
            }
        }
        return tabObservable;
    }

    /**
     * Turns each PortalPage into its title. Its only use is the comparison in w(), so that
     * comparison ignores page URLs and looks only at titles and their order.
     */
    private static bk<String> getPageTitles(bk<PortalPage> portalPages) {
        final class TitleFunction extends scala.e.f implements ap {
            @Override
            public final Object apply(Object page) {
                return ((PortalPage) page).title;
            }
        }
        TitleFunction function = new TitleFunction();
        return portalPages.b(function, bl.MODULE$.a());
    }
    
    /**
     * Inflates tab_browser without attaching it to the container, hands the view to
     * BrowserPage.TabPagerSetup through ObjectTaps.tap, and returns what tap gives back.
     */
    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.layout.tab_browser, container, false);
        BrowserPage.TabPagerSetup pagerSetup =
            new BrowserPage.TabPagerSetup(this);
        return ObjectTaps.tap(view, pagerSetup);
    }

    @Override
    public final PageFactory getPageHost() {
        return getPortalTab();
    }

    /**
     * Runs the superclass step through attachActivity first. It then casts the value
     * WebMasterCompanion gives for the activity to WebMaster and resets that master's operator to
     * this tab's PortalTab.
     */
    @Override
    public final void a(Activity activity) {
        attachActivity(activity);
        ((WebMaster) WebMasterCompanion.fromObject(activity).e()).resetOperator(getOperatorHost());
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        if (savedInstanceState == null) {
            WebMasterCompanion.fromObject(m()).g(new BrowserPage.BindPageAction(this));
        }
    }

    @Override
    public final void a(Menu menu, MenuInflater menuInflater) {
        MenuHostHelper.createFragmentOptionsMenu(this, menu, menuInflater);
    }

    @Override
    public final void setHelper(Logger helper) {
        this.helper = helper;
    }

    /**
     * The close and home-page items are handled by PortalTab.isPageEnabled; when it returns false,
     * the item goes on to the superclass handler through handleMenuItem.
     */
    @Override
    public final boolean a(MenuItem item) {
        return getPageHost().isPageEnabled(item.getItemId()) || handleMenuItem(item);
    }

    @Override
    public final boolean dispatchOptionsMenu(bk<Object> options) {
        return MenuHostHelper.hasDrawerFragmentIn(this, options);
    }

    @Override
    public final ab<SwipePagesSetting> getInstances() {
        // Reads the flag without locking and only takes the lock on first use; see
        // initTabObservable.
        if ((initFlags & 0x02) == 0) return initTabObservable();
        else return tabObservable;
    }

    @Override
    public final void onDestroyHost() {
        super.y();
    }

    public final Resources getPageResources() {
        return n();
    }

    /**
     * A negative index from findHighestPriority leaves the pager's current item unchanged.
     * Otherwise PageSelector is applied to the pager obtained through pageChanges.
     */
    public final void selectCurrentPage() {
        int index = PortalPageLoader.findHighestPriority(pages);
        if (0 <= index) {
            getPortalTab().pageChanges().g(new PageSelector(index));
        }
    }
    
    public final PortalTab getPortalTab() {
        if ((initFlags & 0x01) == 0) return initPortalTab();
        else return portalTab;
    }

    @Override
    public final Operator getOperatorHost() {
        return getPortalTab();
    }

    /**
     * Runs the superclass step through onAttach and then registers with SwipeSettingRegistrar; x()
     * unregisters again.
     */
    @Override
    public final void resumeFragment() {
        onAttach();
        SwipeSettingRegistrar.register(this);
    }

    /**
     * multi_window is the only menu resource this fragment contributes.
     */
    @Override
    public final bk<Object> fragmentMenus() {
        return (bk) bl.MODULE$.a(ah.a(new int[]{ResourceIds.menu.multi_window}));
    }

    @Override
    public final BrowserControls getBrowser() {
        return new PagerBrowserControls(this);
    }

    @Override
    public final void attachActivity(Activity activity) {
        super.a(activity);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        MenuHostHelper.createFragments(this, savedInstanceState);
    }

    @Override
    public final boolean handleMenuItem(MenuItem item) {
        return super.a(item);
    }

    @Override
    public final void onDetach() {
        super.x();
    }

    /**
     * After the superclass step, moves the pager to the highest-priority portal page.
     */
    @Override
    public final void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        selectCurrentPage();
    }

    @Override
    public final void createOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.a(menu, menuInflater);
    }

    @Override
    public final void c(boolean visible) {
        ScreenTrackingHelper.setVisibility(this, visible);
    }

    @Override
    public final void onAttach() {
        super.w();
    }

    /**
     * Saves superclass state, then has the WebMaster write operator state into the same bundle
     * that dispatchCreate later hands to RestoreOperatorFunction.
     */
    @Override
    public final void d(Bundle outState) {
        saveHostState(outState);
        WebMasterCompanion.fromObject(m()).g(new SaveOperatorFunction(this, outState));
    }

    @Override
    public final void trackScreenView() {
        ScreenTrackingHelper.trackScreen(this);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.c(visible);
    }

    /**
     * Restoring operator state is skipped on a fresh start, since a null bundle means there is
     * nothing to restore.
     */
    @Override
    public final void dispatchCreate(Bundle savedInstanceState) {
        restoreHostState(savedInstanceState);
        if (savedInstanceState != null) {
            WebMasterCompanion.fromObject(m()).g(new RestoreOperatorFunction(this, savedInstanceState));
        }
    }

    /**
     * Finds the pager view by id in this fragment's view, wraps it through DialogRegistry and
     * casts it to the SwipelessViewPager class tag.
     */
    @Override
    public final ab<SwipelessViewPager> getPagerFuture() {
        TypedOption option = DialogRegistry.of((SwipelessViewPager) v().findViewById(ResourceIds.id.pager));
        scala.d.i tag = scala.d.l.a(SwipelessViewPager.class);
        ComponentLookup.lookup();
        return option.castTo(tag);
    }

    @Override
    public final void restoreHostState(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public final void saveHostState(Bundle outState) {
        super.d(outState);
    }

    /**
     * On each call, compares the titles of the pages last bound with those PortalPageLoader loads
     * now. For example, bound titles A, B against loaded A, B, C differ, so PageReloader is sent;
     * A, B against A, B sends nothing.
     */
    @Override
    public final void w() {
        ScreenTrackingHelper.resumeTracking(this);
        bk<String> currentTitles = getPageTitles(pages);
        bk<String> loadedTitles = getPageTitles(PortalPageLoader.loadPortalPages(m()));
        // Rebuild the pages only when the portal page list has changed.
        if (currentTitles == null ? loadedTitles != null : !currentTitles.equals(loadedTitles)) {
            final class PageReloader extends scala.e.f implements ap {
                @Override
                public final Object apply(Object o) {
                    WebMaster master = (WebMaster) o;
                    Operator operator = getPortalTab();
                    // Removes item 0 until the count reaches zero, so every old page is gone
                    // before bindPage adds the new ones and replaces pages. selectCurrentPage then
                    // works on the new list.
                    while (operator.getAdapter().getCount() > 0) {
                        operator.getAdapter().removeAt(0);
                    }
                    getPortalTab().bindPage(master);
                    selectCurrentPage();
                    return scala.e.x.a;
                }
            }
            WebMasterCompanion.fromObject(m()).g(new PageReloader());
        }
    }

    /**
     * Runs the superclass step through onDetach, then unregisters from SwipeSettingRegistrar,
     * undoing resumeFragment.
     */
    @Override
    public final void x() {
        onDetach();
        SwipeSettingRegistrar.unregister(this);
    }

    /**
     * Runs the superclass step through onDestroyHost, then asks the WebMaster to reset its
     * operator for this fragment.
     */
    @Override
    public final void y() {
        onDestroyHost();
        WebMasterCompanion.fromObject(m()).g(new ResetOperatorFunction(this));
    }

    /**
     * Page factory and operator for this fragment's pager. Its adapter holds one section per
     * portal page, or a single section for the default URL resource when the loaded list yields
     * none.
     */
    public final class PortalTab extends PageFactory {
        private final au title;
        
        /**
         * Static value built once from the literal Portal and shared by all instances; the
         * instance initializer copies it into title.
         */
        private static au portalTitle = av.MODULE$.a("Portal");
        {
            title = portalTitle;
        }

        public PortalTab() {
            super(TabBrowserFragment.this);
        }

        public final au getTitle() {
            return title;
        }
        
        private final int defaultUrlRes = ResourceIds.string.browser_url_default;
        
        /**
         * When portalPages.Z_() is true, one section for defaultUrlRes is added through
         * addSection. Otherwise PageBinder runs for each page. In both cases pages is set to the
         * loaded list.
         */
        @Override
        public final void bindPage(WebMaster master) {
            bk<PortalPage> portalPages = PortalPageLoader.loadPortalPages(TabBrowserFragment.this.m());
            if (portalPages.Z_()) {
                addSection(defaultUrlRes, master);
            } else {
                final class PageBinder extends scala.e.f implements ap {
                    private final WebMaster master;
                    
                    public PageBinder(WebMaster master) {
                        super();
                        this.master = master;
                    }
                    @Override
                    public final Object apply(Object portalPage) {
                        PortalPage page = (PortalPage) portalPage;
                        PageOperator operator = PortalTab.this;
                        String url = page.url;
                        WebMaster pageMaster = master;
                        // Each page gets a fresh section, which is stored in the master's
                        // homepages map with the page URL before it is appended to the adapter, so
                        // adapter order follows list order.
                        Sections.Section creator = pageMaster.newCreator();
                        pageMaster.homepages().put(creator, url);
                        ((TinyFragmentAdapter) operator.adapter).addItem(creator);
                        return scala.e.x.a;
                    }
                }
                PageBinder binder = new PageBinder(master);
                portalPages.a(binder);
            }
            TabBrowserFragment.this.pages = portalPages;
        }

        @Override
        public final boolean isPageEnabled(int itemId) {
            // For the close item, a page for the default URL is requested through EntryAddFunction
            // when the adapter has one page or fewer. The count is then read again, so the current
            // page is closed only if more than one page is counted at that moment. The item is
            // reported as handled either way.
            if (itemId == ResourceIds.id.action_close_page) {
                int defaultUrl = defaultUrlRes;
                if (adapter.getCount() <= 1) {
                    WebMasterCompanion.fromObject(TabBrowserFragment.this.m()).g(
                            new EntryAddFunction(this, defaultUrl));
                }
                if (1 < getAdapter().getCount()) {
                    pageChanges().g(new CloseFunction(this));
                }
                return true;
            } else {
                // Any other item id is checked against a single entry pairing action_home_page
                // with defaultUrlRes. The lookup result is passed to EntryLookupFunction, and its
                // f() value decides whether the item counts as handled.
                v mapFactory = ah.MODULE$.a;
                aw[] entries = new aw[1];
                entries[0] = ag.d.a(ah.c(Integer.valueOf(ResourceIds.id.action_home_page)), this.defaultUrlRes);
                ab urlFuture =
                    ((scala.collection.immutable.u) mapFactory.a(ah.a((Object[]) entries))).e(Integer.valueOf(itemId));
                urlFuture.g(new EntryLookupFunction(this));
                return urlFuture.f();
            }
        }
    }
}

/*
 * Defines the contract for a browser screen that shows several WebView pages in a pager with a tab
 * strip, plus small function objects that wire it up. PageFactory supplies WebViews per page index
 * through createPageView and leaves binding and enablement to subclasses. TabPagerSetup is applied
 * to the inflated view. It connects the pager to the page host's adapter and a change listener,
 * styles the tab strip and registers a DataChangeObserver on the adapter. BindPageAction forwards
 * a WebMaster to the host's bindPage.
 */
package jp.co.ixnerex.toaster.browser;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.p;
import android.support.v4.view.v;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import scala.ap;
import scala.d.l;
import scala.e.f;
import scala.e.x;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.SwipePagesSetting;
import jp.co.ixnerex.toaster.pager.PagerHost;
import jp.co.ixnerex.toaster.pager.WebMaster;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.drawer.MenuHost;
import jp.co.ixnerex.toolbox.view.SwipeListeners;
import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

public interface BrowserPage extends PagerHost, SwipePagesSetting.SwipeAttachable, MenuHost {
  public void setHelper(Logger helper);
  public void restoreState(Bundle savedInstanceState);
  public boolean handleMenuItem(MenuItem item);
  public PageFactory getPageHost();

  /**
   * ViewPager に表示する各ページの WebView を生成します。
   */
  static abstract class PageFactory extends PagerHost.PageOperator {
    public PageFactory(BrowserPage page) {
      // Ties the operator to the pager view id, the same id that TabPagerSetup looks up.
      super(page, ResourceIds.id.pager);
    }

    abstract public void bindPage(WebMaster master);
    abstract public boolean isPageEnabled(int i);

    @Override
    final public WebView createPageView(int i, Context context) {
      // Creates a new WebViewBuilder on each call, tagged with the page index.
      return new WebViewBuilder(context, i);
    }
  }

  final public class BindPageAction extends f<WebMaster, x> implements ap {
    private final BrowserPage page;

    public BindPageAction(BrowserPage page) {
      this.page = page;
    }

    @Override
    public x apply(WebMaster master) {
      // Calls getPageHost on each apply, so it acts on whatever host the page returns at that
      // moment.
      page.getPageHost().bindPage(master);
      return x.a;
    }
  }

  final public class TabPagerSetup extends f<View, x> implements ap {
    final BrowserPage page;

    public TabPagerSetup(BrowserPage page) {
      this.page = page;
    }

    @Override
    public x apply(View view) {
      final v tabPager = (v) view.findViewById(ResourceIds.id.pager);
      // The offscreen page limit is fixed at 10 here.
      tabPager.setOffscreenPageLimit(10);
      tabPager.setOnPageChangeListener(new PagerHost.PageChangeListener(page));
      // Reads the adapter from the page host and casts it to p; it is read again below to register
      // the observer.
      tabPager.setAdapter((p) page.getPageHost().adapter);
      ComponentLookup.lookup();
      // Casts the pager to SwipelessViewPager through DialogRegistry and hands it to
      // ViewPagerInit, after the usual lookup call.
      DialogRegistry.of(tabPager).castTo(l.a(SwipelessViewPager.class)).g(new ViewPagerInit(this));

      final PagerTabStrip tabStrip = (PagerTabStrip) view.findViewById(ResourceIds.id.tab_strip);
      tabStrip.setDrawFullUnderline(false);
      tabStrip.setTabIndicatorColorResource(ResourceIds.color.pager_tab_indicator);

      // The observer receives the page, the tab strip id and the tab_website string resource, and
      // is registered on the adapter after the strip is styled.
      PagerHost.DataChangeObserver observer = new PagerHost.DataChangeObserver(page, ResourceIds.id.tab_strip, ResourceIds.string.tab_website);
      ((p) page.getPageHost().adapter).registerDataSetObserver(observer);

      return x.a;
    }

    final public class ViewPagerInit extends f<SwipelessViewPager, x> implements ap {
      private final TabPagerSetup owner;

      public ViewPagerInit(TabPagerSetup owner) {
        this.owner = owner;
      }

      @Override
      public x apply(SwipelessViewPager vp) {
        // Casts the page to i to obtain m() for the touch-slop listener; a page that is not an i
        // fails here with ClassCastException.
        vp.touchListener = SwipeListeners.touchSlopListener(((i) owner.page).m());
        return x.a;
      }
    }
  }
}

/*
 * Builds and holds the parts of the bar-tab pager: a SwipelessViewPager created on the host's
 * Context, a TabsAdapter whose entry list comes from AppConfig flags, and an ActionBar.TabListener
 * that moves the pager when a tab is chosen. The host arrives once as an ActionModeHost and must
 * also be a Context, a FragmentActivity and a c, because the code here casts it to each of these.
 * selectEntry passes an IndexRange and the pager to the adapter's setCurrentEntry and returns its
 * result. Most adapter work is handed to AdapterUtil, while the adapter itself keeps the current
 * primary item.
 */
package jp.co.ixnerex.toaster.navigation.tab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.c;
import android.view.ViewGroup;

import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toaster.model.ModuleRegistry;
import jp.co.ixnerex.toaster.model.Ranges;
import jp.co.ixnerex.toolbox.adapter.AdapterUtil;
import jp.co.ixnerex.toolbox.adapter.ImmutableFragmentAdapter;
import jp.co.ixnerex.toolbox.drawer.ActionModeHost;
import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import scala.Option;
import scala.ah;
import scala.collection.bl;
import scala.collection.c.f;
import scala.collection.c.g;
import scala.collection.cm;
import scala.collection.immutable.j;
import scala.collection.immutable.x;

/**
 * バータブのViewPager、アダプタ、タブリスナーを保持します。
 */
public final class TabController {

    /**
     * BarTabActivity reads this field in onCreate and casts it to c to reach its bar.
     */
    public final ActionModeHost activity;

    final SwipelessViewPager viewPager;

    final ImmutableFragmentAdapter.Adapter adapter;

    /**
     * タブ選択時に対応するページへ切り替えます。
     */
    final ActionBar.TabListener tabListener;

    /**
     * Called by fragmentFor and showHelp in BarTabActivity; the returned boolean comes straight
     * from the adapter.
     */
    public boolean selectEntry(final Ranges.IndexRange entry) {
        return adapter.setCurrentEntry(viewPager, entry);
    }

    public TabController(final ActionModeHost act) { super();
        // activity must be assigned before the adapter is built, because TabsAdapter's constructor
        // reads n.activity.
        activity = act;
        // The cast throws ClassCastException if the host is not a Context.
        viewPager = new SwipelessViewPager((Context) act);
        adapter = new TabsAdapter(this);
        tabListener = new ActionBar.TabListener() {

    /**
     * タブが選択された時に呼ばれます。
     */
    @Override
    public final void onTabSelected(ActionBar.Tab t, FragmentTransaction ft) {
        // The pager is moved first, then every open action mode on the host is finished, and only
        // then is the host called as c.
        viewPager.setCurrentItem$2563266(t.a());
        activity.resetActionModes();
        ((c) activity).l_();
    }

    /**
     * タブの選択が解除された時に呼ばれます。
     */
    @Override
    public final void onTabUnselected(ActionBar.Tab t, FragmentTransaction ft) {
        
    }

    /**
     * タブが再選択された時に呼ばれます。
     */
    @Override
    public final void onTabReselected(ActionBar.Tab t, FragmentTransaction ft) {
        
    }
};
    }

    /**
     * BarTabActivity.onCreate registers this listener on the pager; each call casts activity to c.
     */
    public final class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public final void a(int pos) {
            ((c) activity).c().b(pos);
        }
    }

/** 設定に応じたタブのエントリを保持するアダプタです。 */
final class TabsAdapter extends FragmentPagerAdapter implements ImmutableFragmentAdapter.Adapter<Ranges.IndexRange> {

    /**
     * Written only through the long-named setter and read through the matching getter and
     * getCurrentPrimaryItem.
     */
    private scala.ab<android.support.v4.a.i> currentPrimaryItem;

    private final j<Ranges.IndexRange> entryList;

	/**
	 * Entries are added in a fixed order: settings, content, download, news, app. Example: with
	 * every flag favorable there are 5 entries; with downloadless set and no feed URL, only
	 * settings and app remain. If every flag excludes its entry, the list is empty.
	 */
	public TabsAdapter(TabController n) {
            super(((FragmentActivity) n.activity).b());
            AdapterUtil.clearPrimary(this);
            final ModuleRegistry sel = ModuleRegistry.MODULE$;
            f bd = (f) g.MODULE$.a(x.MODULE$);
            final AppConfig.AppTraits cfg = AppConfig.getConfig();
            if (!cfg.getBrowserUrlMissing()) {
                bd.f(sel.settingsModule);
            }
            if (!cfg.getDownloadless()) {
                // contentModule and downloadModule are added together, content first, so they are
                // either both present or both absent.
                bd.c((cm) bl.MODULE$.a(ah.a((Object[]) new Ranges.IndexRange[]{sel.contentModule, sel.downloadModule})));
            }
            if (cfg.getFeedUrlSet()) {
                bd.f(sel.newsModule);
            }
            if (!cfg.getHelpUrlsMissing()) {
                bd.f(sel.appModule);
            }
            // The list is built once in the constructor; a later change to AppConfig does not
            // alter entries().
            entryList = bd.B_();
    }

    /**
     * タブのエントリ一覧です。
     */
    @Override
    public j<Ranges.IndexRange> entries() { return entryList; }

    @Override
    public Fragment getItem(int in) {
        return AdapterUtil.itemAt(this, in);
    }


    @Override
    public void setPrimaryItem(ViewGroup vg, int i, Object o) {
        AdapterUtil.setPrimaryItem(this, vg, i, o);
    }

    /**
     * Gives AdapterUtil a way to reach FragmentPagerAdapter.setPrimaryItem, which the
     * setPrimaryItem override above bypasses.
     */
    @Override
    public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(ViewGroup vg, int i, Object o) {
        super.setPrimaryItem(vg, i, o);
    }

    @Override
    public scala.ab<android.support.v4.a.i> jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem() {
        return currentPrimaryItem;
    }

    @Override
    public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(scala.ab<android.support.v4.a.i> value) {
        currentPrimaryItem = value;
    }

    @Override
    public int getCount() {
        return AdapterUtil.count(this);
    }

    @Override
    public long getItemId(int position) {
        return AdapterUtil.itemId(this, position);
    }

    @Override
    public int getItemPosition(Object object) {
        return AdapterUtil.positionOf(this ,object);
    }

    @Override
    public <B> scala.ab<Object> optIndexOf(final B entry) {
        return AdapterUtil.indexOfEntry(this, entry);
    }

    @Override
    public scala.ab<android.support.v4.a.i> getCurrentPrimaryItem() {
        return jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem();
    }

    @Override
    public <B> boolean setCurrentEntry(final android.support.v4.view.v pgr, B entry) {
        return AdapterUtil.selectEntry(this, pgr, entry);
    }

}
}

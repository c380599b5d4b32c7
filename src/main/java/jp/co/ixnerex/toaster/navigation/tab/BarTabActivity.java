/*
 * Hosts the bar-tab screen: an Android activity whose whole content is one SwipelessViewPager,
 * with one ActionBar tab built for each entry of the TabController's adapter. Lifecycle, menu,
 * dialog and intent callbacks are handed to static helpers that take the activity itself. A second
 * set of final methods runs each matching superclass implementation, because the overrides here do
 * not call super themselves. The TabController, the SwipePagesSetting list, the dialog handler and
 * the UI Handler are each built on first use and tracked by their own bit of bitmap$0. Navigation
 * requests map a Destination to a registry entry, select that entry in the adapter and report the
 * fragment that is then current.
 */
package jp.co.ixnerex.toaster.navigation.tab;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.c;
import android.view.Menu;
import android.view.MenuItem;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.browser2.LifecycleHelper;
import jp.co.ixnerex.toaster.orientation.OrientationBinder;
import jp.co.ixnerex.toaster.orientation.OrientationTarget;
import jp.co.ixnerex.toaster.pager.WebMaster;
import jp.co.ixnerex.toaster.pager.WebMasterStates;
import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toaster.model.ModuleRegistry;
import jp.co.ixnerex.toaster.model.Ranges;
import jp.co.ixnerex.toaster.model.SwipePagesSetting;
import jp.co.ixnerex.toaster.model.SwipeSettingBinder;
import jp.co.ixnerex.toaster.model.SwipeSourceMapper;
import jp.co.ixnerex.toaster.navigation.MenuHelper;
import jp.co.ixnerex.toaster.navigation.NavigationHelper;
import jp.co.ixnerex.toaster.navigation.NavigationHost;
import jp.co.ixnerex.toaster.navigation.NavigationUtils;
import jp.co.ixnerex.toaster.news.ui.NewsServiceLauncher;
import jp.co.ixnerex.toolbox.dialog.DialogStations;
import jp.co.ixnerex.toolbox.adapter.DialogHostOps;
import jp.co.ixnerex.toolbox.message.CmdMsgTarget;
import jp.co.ixnerex.toolbox.bundle.MainUiHandlerInstaller;
import jp.co.ixnerex.toolbox.drawer.ActionModeHelper;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.Function1;
import scala.None$;
import scala.Option;
import scala.Serializable;
import scala.Some;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

/**
 * バータブ版Activityです。
 * ViewPagerとActionBarのタブを対応付けて各フラグメントを表示します。
 */
public class BarTabActivity extends c implements SwipePagesSetting.SwipeAttachable, NavigationHost {

/**
 * The install and bind helpers run on the half-built activity, in this order, before any lifecycle
 * callback; bitmap$0 is still zero here, so none of the lazily built members exists yet.
 */
public BarTabActivity() { super();
    ActionModeHelper.clearActionModes(this);
    MenuHelper.attachBase(this);
    OrientationBinder.installListener(this);
    MainUiHandlerInstaller.installMainHandler(this);
    NavigationHelper.bindNavigation(this);
    NewsServiceLauncher.onCreate(this);
    NavigationUtils.attachWebMaster(this);
 }


// ------ メンバ ------
/**
 * 遅延初期化済みのメンバを示すビットです。
 */
private volatile byte bitmap$0;

/**
 * Set by initTabModels under bit 2 of bitmap$0; read it through getInstances().
 */
private scala.ab<SwipePagesSetting> tabModels;

    /**
     * Bit 1 of bitmap$0 marks the controller as built. Once the bit is set, the unlocked read of
     * the volatile byte skips the lock. initTabController checks again under the lock, so two
     * threads cannot build two controllers. Bits 2, 4 and 8 guard tabModels, tabState and handler
     * in the same way.
     */
    public final TabController tabController() {
        return ((byte) (bitmap$0 & 1)) == 0 ? initTabController() : tabController;
    }
    
    /**
     * Read only through tabController(), which builds it on the first call.
     */
    private TabController tabController;

/**
 * Holds the WebMaster passed to attachWebMaster and is returned by getWebMaster; it is null until
 * attachWebMaster runs.
 */
private WebMaster config;

/**
 * 選択中のキー文字列です。
 */
private String selectedKey;

/**
 * Backs setRefreshing and isRefreshing; onRestoreInstanceState reloads it from the saved bundle
 * under the key returned by getStateKey().
 */
private boolean selectionSet;

/**
 * Backs setMessageHandler and getMessageHandler; the setter takes a raw Function1, so the element
 * types are not checked when it is stored.
 */
private Function1<Message, BoxedUnit> messageHandler;

private Handler handler;

/**
 * Built on the first getControllerBuilder() call under bit 4; getDialogHandler returns this same
 * object.
 */
private TabDialogs.TabDialogHandler tabState;

/**
 * Backs getLogger and setStateHolder.
 */
private Logger helper;

/**
 * Set by attachPane and returned by getCmdMsgTarget; it is null until attachPane runs.
 */
private CmdMsgTarget navigator;

/**
 * Backs setListener and getListener.
 */
private OrientationTarget.OrientationListener orientationListener;

private Context context;

    /**
     * The only writer of uiHandler shown here; getUiHandler returns whatever option this setter
     * last stored.
     */
    @Override public void jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(scala.ab uiHandler) {
        this.uiHandler = uiHandler;
    }
    
    @Override
    public scala.ab<Handler> getUiHandler() { return uiHandler; }
    private scala.ab<Handler> uiHandler;


// ------ 遅延初期化 ------
    private Handler getHandlerLazy() { synchronized(this) {
        // Example: once bits 1 and 4 are set, bitmap$0 is 5. Since 5 & 8 is 0, the Handler is
        // built and the byte becomes 5 | 8 = 13. After that, getHandler returns the field without
        // taking the lock.
        if ((byte) (bitmap$0 & 8) == 0) {
            handler = NavigationHelper.createUiHandler(this);
      // The bit is set only after the field is assigned, so any thread that sees the bit through
      // the volatile read also sees the built Handler.
      bitmap$0 =(byte)(bitmap$0 | 8);
        }
    }

return this.handler;
    }
    
    private TabDialogs.TabDialogHandler getTabStateLazy() { synchronized(this) {
        if ((byte) (bitmap$0 & 4) == 0) {
            tabState = NavigationUtils.createTabDialogs(this);
      bitmap$0 =(byte)(bitmap$0 | 4);
        }
    }

return this.tabState;
    }
    /**
     * Builds the controller at most once; TabController's constructor uses this activity both as
     * its ActionModeHost and as the pager's Context.
     */
    private TabController initTabController() { synchronized(this) {
        if ((byte) (bitmap$0 & 1) == 0) {
            tabController = new TabController(this);
            bitmap$0 = (byte) (bitmap$0 | 1);
        }
    }

return this.tabController;
    }
    
    private scala.ab<SwipePagesSetting> initTabModels() { synchronized(this) {
        if ((byte) (bitmap$0 & 2) == 0) {
            // The SwipePagesSetting list is derived from this activity once; getInstances()
            // returns the cached list from then on.
            this.tabModels = SwipeSourceMapper.toSettings(this);
            bitmap$0 = (byte) (bitmap$0 | 2);
        }
    }

return this.tabModels;
    }
    
@Override
public void onCreate(Bundle savedInstanceState) {
    // This shared create step runs before the pager becomes the content view and before any tab is
    // added.
    NavigationUtils.onCreate(this, savedInstanceState);
    // ViewPagerを設定し、エントリごとにタブを追加します。
    TabController set = tabController();
    tabController();
    {
        int contentFrame = R.id.content_frame;
        // FragmentPagerAdapter names its fragments after the container id, so the pager gets a
        // fixed id before the adapter is attached.
        set.viewPager.setId(contentFrame);
        set.viewPager.setAdapter((PagerAdapter) set.adapter);
        // The limit equals the page count, so no page is ever torn down. Example: with 4 entries
        // the limit is 4, and no page can be more than 3 positions from the current one.
        set.viewPager.setOffscreenPageLimit(set.adapter.getCount());
        set.viewPager.setOnPageChangeListener(set.new PageListener());
        // The pager is the entire content view; no layout resource is inflated.
        setContentView(set.viewPager);
        final TabController tc = tabController();
        final ActionBar bar = ((c) tc.activity).c();
        bar.a();
        // An options value of 0 under mask 8 clears only that one display bit and leaves the other
        // display options as they were.
        bar.setDisplayOptions(0, 8);
        // Applied to the adapter's entries. Each tab it builds on bar carries the entry's tabText
        // and tabIcon, and all tabs share the controller's single tabListener.
        final class AddTab extends AbstractFunction1 implements Serializable {
            @Override
            public final Object apply(final Object ent0) {
                // Entries must be IndexRange values; any other element throws ClassCastException
                // here.
                final Ranges.IndexRange ent = (Ranges.IndexRange) ent0;
                bar.a(bar
                        .c()
                        .b(ent.tabText())
                        .a(ent.tabIcon())
                        .setTabListener(tc.tabListener));
                return BoxedUnit.UNIT;
            }
        }
        tc.adapter.entries()
                .a(new AddTab());
    }
}



@Override
public void onResume() {
    // This override runs only SwipeSettingBinder.stop and does not call super.onResume; onDetach
    // is the method that runs the superclass version.
    SwipeSettingBinder.stop(this);
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    NavigationUtils.handleActivityResult(this, requestCode, resultCode, data);
}

@Override
public void onPause() {
    // This override does not call super.onPause; releaseResources runs the superclass version.
    SwipeSettingBinder.start(this);
}

@Override
public void onDestroy() {
    // The superclass onDestroy is not called here; release runs it.
    OrientationBinder.unbind(this);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    return MenuHelper.createOptionsMenu(this, menu);
}

@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    return MenuHelper.prepareMenu(this, menu);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    return MenuHelper.selectMenuItem(this, item);
}

@Override
public void onRestoreInstanceState(Bundle savedInstanceState) {
    // The superclass restore runs first, and then the flag is read. A null bundle skips only the
    // flag, so selectionSet keeps its value. A bundle without the key gives false.
    handleState(savedInstanceState);
    if (savedInstanceState != null) {
        setRefreshing(savedInstanceState.getBoolean(getStateKey(), false));
    }
    
}

@Override
public void onNewIntent(Intent intent) {
    NavigationHelper.onNewIntent(this, intent);
}

@Override
public Dialog onCreateDialog(int id) {
    return DialogHostOps.getOrCreate(this, id);
}

@Override
public void onPrepareDialog(int id, Dialog dialog) {
    DialogHostOps.store(this, id, dialog);
}

@Override
public void onPostCreate(Bundle savedInstanceState) {
    // The superclass onPostCreate is not called here; postCreate runs it.
    NewsServiceLauncher.onRestore(this, savedInstanceState);
}



// ------ 以降はデリゲート定義 ------

@Override
public final void handleState(Bundle state) { super.onRestoreInstanceState(state); }

@Override
public void onSaveInstanceState(Bundle outState) {
    // The superclass save is not called here; onSaveState runs it.
    NewsServiceLauncher.onSave(this, outState);
}

@Override
public final void onSaveState(Bundle outState) { super.onSaveInstanceState(outState); }

/**
 * Runs the superclass onResume, which the onResume override above leaves out.
 */
@Override
public final void onDetach() { super.onResume(); }

@Override
public final void postCreate(Bundle savedInstanceState) { super.onPostCreate(savedInstanceState); }

@Override
public final void releaseResources() { super.onPause(); }

/**
 * Runs the superclass onCreate, which the onCreate override above does not call.
 */
@Override
public final void restoreState2(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

@Override
public final void release() { super.onDestroy(); }

@Override
public final Dialog getDialog(int id) { return super.onCreateDialog(id); }

@Override
public final void handleNewIntent(Intent i) { super.onNewIntent(i); }

@Override
public final void setDialog(int id, Dialog dialog) { super.onPrepareDialog(id, dialog); }

@Override
public final boolean onCreateMenu(Menu menu) { return super.onCreateOptionsMenu(menu); }

@Override
public final boolean onPrepareMenu(Menu menu) { return super.onPrepareOptionsMenu(menu); }

@Override
public final boolean onMenuItemSelected(MenuItem i) { return super.onOptionsItemSelected(i); }

@Override
public final void handleActivityResult(
        int requestCode,
        int resultCode,
        Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
}

@Override
public final void addActionMode(android.support.v7.view.b mode) {
    super.a(mode);
}

@Override
public final void removeActionMode(android.support.v7.view.b mode) {
    super.b(mode);
}


// ------ アクセサ ------

@Override
public final void attachPane(CmdMsgTarget navigator) { this.navigator = navigator; }

/**
 * 通知ハンドラの参照を返します。
 */
@Override
public final Logger getLogger() { return this.helper; }

/**
 * 通知ハンドラの参照を設定します。
 */
@Override
public final void setStateHolder(Logger helper) { this.helper = helper; }

/**
 * 選択中のキー文字列を参照します。
 */
@Override
public final String getStateKey() { return this.selectedKey; }

/**
 * 選択中のキー文字列を設定します。
 */
	@Override
	public final void setStateKey(String k) {
		this.selectedKey = k;
	}

@Override
public final void setRefreshing(boolean state) { this.selectionSet = state; }

@Override
public final boolean isRefreshing() { return this.selectionSet; }

@Override
public final void setMessageHandler(Function1 messageHandler) { this.messageHandler = messageHandler; }

@Override
public final Function1<Message, BoxedUnit> getMessageHandler() { return this.messageHandler; }

@Override
public final void attachWebMaster(WebMaster config) { this.config = config; }

@Override
public final WebMaster getWebMaster() { return this.config; }

@Override
public final scala.ab<SwipePagesSetting> getInstances() { return ((byte)(bitmap$0 & 2)) == 0 ? initTabModels() : tabModels; }

@Override
public final void restoreState(Bundle outState) { NavigationHelper.onPostCreate(this, outState); }

@Override
public final void saveState(Bundle outState) { WebMasterStates.saveState(this, outState); }

@Override
public final void restoreWebMaster(Bundle savedInstanceState) { WebMasterStates.restoreState(this, savedInstanceState); }

@Override
public final void onRestoreState(Bundle savedInstanceState) { OrientationBinder.bind(this, savedInstanceState); }


/**
 * 表示状態の保存を行います。
 */
@Override
public final void onSave(Bundle outState) { LifecycleHelper.saveLifecycle(this, outState); }

/**
 * 表示状態の復元を行います。
 */
@Override
public final void onRestore(Bundle savedState) { LifecycleHelper.restoreLifecycle(this, savedState); }


/**
 * UIハンドラの参照を返します。
 */
@Override
public final Handler getHandler() { return ((byte)(bitmap$0 & 8)) == 0 ? getHandlerLazy() : handler; }


/**
 * 指定先のエントリを選択し、現在のフラグメントを返します。
 */
@Override
public final scala.ab<android.support.v4.a.i> fragmentFor(NavigationIntents.Destination which) {
    // The registry supplies the IndexRange entry that each Destination maps to below.
    ModuleRegistry registry = ModuleRegistry.MODULE$;
    // Casts the primary item to Fragment; an item of any other type throws ClassCastException.
    final class AsFragment extends AbstractFunction1 implements Serializable {
        @Override
        public final Object apply(final Object any1) {
            return (Fragment) any1;
        }
    }
    // Ignores its argument and reads the adapter's current primary item at the moment it runs.
    final class CurrentFragment extends AbstractFunction1 implements Serializable {
        @Override
        public final Object apply(final Object any0) {
            return tabController().adapter
                    .getCurrentPrimaryItem().a(new AsFragment());
        }
    }
    // Passes the chosen entry to TabController.selectEntry and returns that call's boolean.
    final class SelectEntry extends AbstractFunction1 implements Serializable {
        @Override
        public final Object apply(final Object ent0) {
            final Ranges.IndexRange ent = (Ranges.IndexRange) ent0;
            return tabController().selectEntry(
                    ent);
        }
    }
    // BROWSER maps to settingsModule, LIBRARY to contentModule, DOWNLOAD to downloadModule, NEWS
    // to newsModule and HELP to appModule. Because each test calls equals on the constant, any
    // other value, including null, falls through to None.
    return
        (NavigationIntents.Destination.BROWSER.equals(which) ? new Some<>(registry.settingsModule) :
            NavigationIntents.Destination.LIBRARY.equals(which) ? new Some<>(registry.contentModule) :
                NavigationIntents.Destination.DOWNLOAD.equals(which) ? new Some<>(registry.downloadModule) :
                    NavigationIntents.Destination.NEWS.equals(which) ? new Some<>(registry.newsModule) :
                        NavigationIntents.Destination.HELP.equals(which) ? new Some<>(registry.appModule) :
                            None$.MODULE$)
                    .d(new SelectEntry())
                    .b(new CurrentFragment());
}

@Override
public final CmdMsgTarget.Broadcaster getCommandSender() { return NavigationUtils.createBroadcaster(this); }

/**
 * コマンド送信先の参照を取得します。
*/	@Override
	public final CmdMsgTarget getCmdMsgTarget() {
		return this.navigator;
	}

@Override
public final void showAbout() { MenuHelper.setupCommon(this); }

@Override
public final void showSettings() { NavigationUtils.launchForResult(this); }

@Override
public final void onAttach() { NavigationUtils.releaseHost(this); }

/**
 * ヘルプのエントリを選択します。
 */
@Override
public final void showHelp() { tabController().selectEntry(ModuleRegistry.MODULE$.appModule); }

/**
 * アプリの終了を要求します。
 */
@Override
public final void quitApp() { finish(); }


/**
 * 依存Contextを受け取ります。
 */
@Override
public final void onAttachContext(Context context) { this.context = context; }

/**
 * OrientationTarget.OrientationListenerのハンドラを登録します。
 */
@Override
public final void setListener(OrientationTarget.OrientationListener computer) { this.orientationListener = computer; }

/**
 * OrientationTarget.OrientationListenerのハンドラを参照します。
 */
@Override
public final OrientationTarget.OrientationListener getListener() { return this.orientationListener; }

@Override
public final void onSuccess() { NavigationUtils.redirectIfNeeded(this); }

/**
 * Same lazily built instance as getDialogHandler().
 */
@Override
public final TabDialogs.TabDialogHandler getControllerBuilder() { return ((byte)(bitmap$0 & 4)) == 0 ? getTabStateLazy() : tabState; }

@Override
public final DialogStations.DialogHandler getDialogHandler() { return getControllerBuilder(); }

/**
 * Always a Some, since the pager exists as soon as the controller does; calling this builds the
 * controller if it is not built yet.
 */
@Override
public final scala.ab<jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager> getPagerFuture() { return new Some<>(tabController().viewPager); }


/* 指定のフラグメントが選択中のタブのフラグメントかどうかを返します。 */
@Override
public final boolean canHandle(final android.support.v4.a.i f) {
    // Compares by reference, so only the exact fragment instance that is primary matches; an equal
    // but different instance does not.
    final class IsSameFragment extends AbstractFunction1 implements Serializable {
        @Override
        public final Object apply(final Object any) {
            return f == any;
        }
    }
    return
        tabController().adapter.getCurrentPrimaryItem()
                .e(new IsSameFragment());
}

/**
 * Holds the last Option given to setActionModes; it is null until the first call.
 */
@Override public final void setActionModes(Option<android.support.v7.view.b> actionModes) {
    this.actionModes = actionModes;
}

@Override public final Option<android.support.v7.view.b> actionModes() {
    return actionModes;
}
private Option<android.support.v7.view.b> actionModes;

/**
 * Hands the mode to ActionModeHelper instead of the superclass; addActionMode is the method that
 * reaches the superclass version.
 */
@Override public final void a(android.support.v7.view.b mode) {
    ActionModeHelper.addActionMode(this, mode);
}

/**
 * Hands the mode to ActionModeHelper; removeActionMode is the method that reaches the superclass
 * version.
 */
@Override public final void b(android.support.v7.view.b mode) {
    ActionModeHelper.removeActionMode(this, mode);
}

    /**
     * TabController's tabListener calls this on every tab selection, so switching tabs finishes
     * all open action modes.
     */
    @Override public final void resetActionModes() {
        ActionModeHelper.finishAllActionModes(this);
    }
}

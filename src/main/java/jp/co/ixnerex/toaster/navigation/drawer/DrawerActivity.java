/*
 * Hosts a navigation drawer whose list picks pages of a content pager, and implements many host
 * interfaces through small forwarding and state-holding methods. The Android lifecycle callbacks
 * here do not call their superclass versions directly. They hand off to helper objects, and the
 * superclass versions are reached only through separately named methods such as restoreState2,
 * unregister, register, onDetach, releaseResources and release. The drawer controller, toggle
 * wrapper, settings source, tab dialog handler and main handler are each built once, on first
 * access, guarded by bits in bitmap$0. Values handed in by helpers are kept in plain fields and
 * read back through matching getters.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.a.i;
import android.support.v4.view.p;
import android.view.Menu;
import android.view.MenuItem;

import jp.co.ixnerex.drm.android.os.DrmRuntime;
import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toaster.browser2.LifecycleHelper;
import jp.co.ixnerex.toaster.callbacks.Callbacks;
import jp.co.ixnerex.toaster.orientation.OrientationBinder;
import jp.co.ixnerex.toaster.orientation.OrientationTarget;
import jp.co.ixnerex.toaster.pager.WebMaster;
import jp.co.ixnerex.toaster.pager.WebMasterStates;
import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toaster.model.SwipePagesSetting;
import jp.co.ixnerex.toaster.model.SwipeSettingBinder;
import jp.co.ixnerex.toaster.model.SwipeSourceMapper;
import jp.co.ixnerex.toaster.navigation.MenuHelper;
import jp.co.ixnerex.toaster.navigation.NavigationHelper;
import jp.co.ixnerex.toaster.navigation.NavigationHost;
import jp.co.ixnerex.toaster.navigation.NavigationUtils;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerListElement.DrawerSources;
import jp.co.ixnerex.toaster.news.ui.NewsServiceLauncher;
import jp.co.ixnerex.toolbox.dialog.DialogStations;
import jp.co.ixnerex.toolbox.adapter.DialogHostOps;
import jp.co.ixnerex.toolbox.broadcast.ActionReceiver;
import jp.co.ixnerex.toolbox.broadcast.ReceiverFactory;
import jp.co.ixnerex.toolbox.scala.widget.ItemClickHandler;
import jp.co.ixnerex.toolbox.scala.widget.ItemClickListeners;
import jp.co.ixnerex.toolbox.message.CmdMsgTarget;
import jp.co.ixnerex.toolbox.bundle.MainUiHandlerInstaller;
import jp.co.ixnerex.toolbox.drawer.ActionModeHelper;
import jp.co.ixnerex.toolbox.drawer.AppDrawerToggle;
import jp.co.ixnerex.toolbox.drawer.ConfigurationChangedAction;
import jp.co.ixnerex.toolbox.drawer.DrawerHost;
import jp.co.ixnerex.toolbox.drawer.OptionsItemSelectedAction;
import jp.co.ixnerex.toolbox.drawer.SyncStateAction;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ap;
import scala.aq;
import scala.aw;
import scala.e.ak;
import scala.e.x;
import scala.e.y;
import scala.z;

public class DrawerActivity extends android.support.v7.app.c implements Callbacks.NavigationCallback, SwipePagesSetting.SwipeAttachable, NavigationHost, DrawerHost {
   /**
    * Holds the drawer toggle wrapped in aq. It is built by initPagerAdapter and returned by
    * fragments(); menu, configuration and post-create actions are applied to it.
    */
   private aq<AppDrawerToggle> pagerAdapter;
   private DrawerController drawer;
   // bit flags marking which lazy fields are initialized
   private volatile byte bitmap$0;
   private ab<android.support.v7.view.b> actionModeStream;
   private Handler mainHandler;
   private CmdMsgTarget menuSource;
   private WebMaster featureState;
   private TabDialogs.TabDialogHandler toolbarNavigator;
   private ab<SwipePagesSetting> modelStream;
   /**
    * Written by setStateKey and read back unchanged by getStateKey; pendingFlag pairs the same way
    * with setRefreshing and isRefreshing.
    */
   private String pendingTitle;
   private boolean pendingFlag;
   private scala.Function1<Message, scala.runtime.BoxedUnit> messageHandler;
   private Logger lifecycleListener;
   private Context attachedContext;
   private OrientationTarget.OrientationListener eventSource;
   /**
    * Built once in the constructor. onStart registers it and onStop unregisters it, so it only
    * receives broadcasts between those two callbacks.
    */
   private final ActionReceiver storageReceiver;
   private ab<Handler> uiHandlerSource;

   /**
    * Creates the DrawerController once, under the activity's monitor. The bit is checked again
    * inside the lock, so two threads that both pass the unlocked check in getDrawer still create
    * only one controller. The bits are 1 for the drawer, 2 for the toggle wrapper, 4 for the
    * settings source, 8 for the tab dialog handler and 16 for the main handler.
    */
   private DrawerController lazyDrawer() {
      synchronized(this) {
         if((byte)(this.bitmap$0 & 1) == 0) {
            this.drawer = new DrawerController(this);
            this.bitmap$0 = (byte)(this.bitmap$0 | 1);
         }
      }

      return this.drawer;
   }

   /**
    * Calls getDrawer while holding the monitor. The lock is reentrant, so building the drawer from
    * here cannot deadlock.
    */
   private aq initPagerAdapter() {
      synchronized(this) {
         if((byte)(this.bitmap$0 & 2) == 0) {
            this.pagerAdapter = new aq<>(this.getDrawer().getDrawerToggle());
            this.bitmap$0 = (byte)(this.bitmap$0 | 2);
         }
      }

      return this.pagerAdapter;
   }

   private ab initModelSource() {
      synchronized(this) {
         if((byte)(this.bitmap$0 & 4) == 0) {
            this.modelStream = SwipeSourceMapper.toSettings(this);
            this.bitmap$0 = (byte)(this.bitmap$0 | 4);
         }
      }

      return this.modelStream;
   }

   private TabDialogs.TabDialogHandler initNavigator() {
      synchronized(this) {
         if((byte)(this.bitmap$0 & 8) == 0) {
            this.toolbarNavigator = NavigationUtils.createTabDialogs(this);
            this.bitmap$0 = (byte)(this.bitmap$0 | 8);
         }
      }

      return this.toolbarNavigator;
   }

   private Handler initMainHandler() {
      synchronized(this) {
         if((byte)(this.bitmap$0 & 16) == 0) {
            this.mainHandler = NavigationHelper.createUiHandler(this);
            this.bitmap$0 = (byte)(this.bitmap$0 | 16);
         }
      }

      return this.mainHandler;
   }

   @Override
   public final boolean isDrawerEnabled() {
      return this.isNavigationEnabled();
   }

   public final DrawerController getDrawer() {
      // Fast path: after bit 1 is set, the volatile read returns the cached controller without
      // locking. Only the first calls go through lazyDrawer.
      return (byte)(this.bitmap$0 & 1) == 0?this.lazyDrawer():this.drawer;
   }

   @Override
   public final ActionReceiver getReceiver() {
      return this.storageReceiver;
   }

   /**
    * Returns drawerLayout.c for the start edge. onBackPressed uses it to decide between
    * drawerLayout.a and default back handling, and isDrawerEnabled returns it unchanged.
    */
   @Override
   public final boolean isNavigationEnabled() {
      // 8388611 is Gravity.START
      return this.getDrawer().drawerLayout.c(8388611);
   }

   @Override
   public final ab fragments() {
      return (byte)(this.bitmap$0 & 2) == 0?this.initPagerAdapter():this.pagerAdapter;
   }

   @Override
   public final Handler getHandler() {
      return (byte)(this.bitmap$0 & 16) == 0?this.initMainHandler():this.mainHandler;
   }

   /**
    * Maps a destination to one drawer section. HELP maps to accountInfo, not to a help entry. Any
    * destination outside the five listed yields aa.MODULE$ instead of a wrapped section. Example:
    * NEWS wraps sources.newsStore, and PageSelector then looks up that section's pager index.
    */
   @Override
   public final ab<i> fragmentFor(NavigationIntents.Destination dest) {
      DrawerSources sources = DrawerSources.MODULE$;
      Object source;
      if(NavigationIntents.Destination.BROWSER.equals(dest)) {
         source = new aq<>(sources.prefs);
      } else if(NavigationIntents.Destination.LIBRARY.equals(dest)) {
         source = new aq<>(sources.contentStore);
      } else if(NavigationIntents.Destination.DOWNLOAD.equals(dest)) {
         source = new aq<>(sources.downloads);
      } else if(NavigationIntents.Destination.NEWS.equals(dest)) {
         source = new aq<>(sources.newsStore);
      } else if(NavigationIntents.Destination.HELP.equals(dest)) {
         source = new aq<>(sources.accountInfo);
      } else {
         source = aa.MODULE$;
      }

      return ((ab)source).b(new PageSelector(this));
   }

   /**
    * Reaches the superclass handler. Calling onActivityResult here would instead route back into
    * NavigationUtils.handleActivityResult.
    */
   @Override
   public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Despite its name, this forwards to the superclass onPrepareDialog; the override of
    * onPrepareDialog stores dialogs through DialogHostOps instead.
    */
   @Override
   public final void setDialog(int targetId, Dialog source) {
      super.onPrepareDialog(targetId, source);
   }

   @Override
   public final void onAttachContext(Context ctx) {
      this.attachedContext = ctx;
   }

   @Override
   public final void handleNewIntent(Intent intent) {
      super.onNewIntent(intent);
   }

   @Override
   public final void dispatchConfigurationChanged(Configuration config) {
      super.onConfigurationChanged(config);
   }

   /**
    * The only path in this class to the superclass onCreate, because onCreate itself starts with
    * NavigationUtils.onCreate.
    */
   @Override
   public final void restoreState2(Bundle savedState) {
      super.onCreate(savedState);
   }

   /**
    * Tracks a started mode through ActionModeHelper. addActionMode, by contrast, forwards to the
    * superclass a.
    */
   @Override
   public final void a(android.support.v7.view.b mode) {
      ActionModeHelper.addActionMode(this, mode);
   }

   @Override
   public final void setStateKey(String text) {
      this.pendingTitle = text;
   }

   @Override
   public final void setListener(OrientationTarget.OrientationListener listener) {
      this.eventSource = listener;
   }

   @Override
   public final void attachWebMaster(WebMaster master) {
      this.featureState = master;
   }

   @Override
   public final void attachPane(CmdMsgTarget target) {
      this.menuSource = target;
   }

   @Override
   public final void setStateHolder(Logger logger) {
      this.lifecycleListener = logger;
   }

   @Override
   public final void setActionModes(scala.Option<android.support.v7.view.b> modes) {
      this.actionModeStream = (ab) modes;
   }

   @Override
   public final void setMessageHandler(scala.Function1 handler) {
      this.messageHandler = handler;
   }

   /**
    * True only when the pager's current primary item is the same instance as fragment. ItemMatcher
    * compares references, so an equal but distinct fragment gives false.
    */
   @Override
   public final boolean canHandle(i fragment) {
      return this.getDrawer().pagerAdapter.getCurrentPrimaryItem().e(new ItemMatcher(fragment));
   }

   @Override
   public final boolean onPrepareMenu(Menu menu) {
      return super.onPrepareOptionsMenu(menu);
   }

   /**
    * Offers the item to the toggle wrapper first. Only when OptionsItemSelectedAction does not
    * handle it does the item go to the superclass onOptionsItemSelected, skipping
    * MenuHelper.selectMenuItem.
    */
   @Override
   public final boolean onMenuItemSelected(MenuItem item) {
      boolean handled;
      if(this.fragments().e(new OptionsItemSelectedAction(item))) {
         handled = true;
      } else {
         handled = this.dispatchOptionsItemSelected(item);
      }

      return handled;
   }

   @Override
   public final ab<SwipePagesSetting> getInstances() {
      return (byte)(this.bitmap$0 & 4) == 0?this.initModelSource():this.modelStream;
   }

   /**
    * Binds orientation handling through OrientationBinder. onDestroy undoes this with
    * OrientationBinder.unbind.
    */
   @Override
   public final void onRestoreState(Bundle savedState) {
      OrientationBinder.bind(this, savedState);
   }

   /**
    * Counterpart of a(mode): the mode is removed through ActionModeHelper, while removeActionMode
    * forwards to the superclass b.
    */
   @Override
   public final void b(android.support.v7.view.b mode) {
      ActionModeHelper.removeActionMode(this, mode);
   }

   @Override
   public final void setRefreshing(boolean flag) {
      this.pendingFlag = flag;
   }

   @Override
   public final boolean onCreateMenu(Menu menu) {
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public final boolean dispatchOptionsItemSelected(MenuItem item) {
      return super.onOptionsItemSelected(item);
   }

   /**
    * Runs NavigationHelper.onPostCreate. The superclass onPostCreate is reached separately,
    * through dispatchCreate.
    */
   @Override
   public final void restoreState(Bundle states) {
      NavigationHelper.onPostCreate(this, states);
   }

   @Override
   public final void addActionMode(android.support.v7.view.b callback) {
      super.a(callback);
   }

   @Override
   public final Dialog getDialog(int id) {
      return super.onCreateDialog(id);
   }

   @Override
   public final void onRestore(Bundle savedInstanceState) {
      LifecycleHelper.restoreLifecycle(this, savedInstanceState);
   }

   @Override
   public final void removeActionMode(android.support.v7.view.b mode) {
      super.b(mode);
   }

   @Override
   public final OrientationTarget.OrientationListener getListener() {
      return this.eventSource;
   }

   @Override
   public final void onSaveState(Bundle outState) {
      super.onSaveInstanceState(outState);
   }

   /**
    * Stops the swipe-settings binding; onResume calls this first, and onPause starts the binding
    * again.
    */
   @Override
   public final void onNavigate() {
      SwipeSettingBinder.stop(this);
   }

   /**
    * Runs the superclass onPostCreate first, then applies SyncStateAction to the toggle wrapper.
    */
   @Override
   public final void postCreate(Bundle savedState) {
      this.dispatchCreate(savedState);
      this.fragments().g(new SyncStateAction());
   }

   @Override
   public final WebMaster getWebMaster() {
      return this.featureState;
   }

   @Override
   public final void restoreWebMaster(Bundle savedState) {
      WebMasterStates.restoreState(this, savedState);
   }

   @Override
   public ab<Handler> getUiHandler() {
      return this.uiHandlerSource;
   }

   @Override
   public final void onAttach() {
      NavigationUtils.releaseHost(this);
   }

   @Override
   public final void onSave(Bundle output) {
      LifecycleHelper.saveLifecycle(this, output);
   }

   /**
    * Despite its name, this forwards to the superclass onResume; onResume itself never calls
    * super.
    */
   @Override
   public final void onDetach() {
      super.onResume();
   }

   @Override
   public final void handleState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
   }

   /**
    * Returns the same lazily built tab dialog handler as getControllerBuilder.
    */
   @Override
   public final DialogStations.DialogHandler getDialogHandler() {
      return this.getControllerBuilder();
   }

   @Override
   public final Logger getLogger() {
      return this.lifecycleListener;
   }

   @Override
   public final void saveState(Bundle outState) {
      WebMasterStates.saveState(this, outState);
   }

   /**
    * Reaches the superclass onDestroy; the override of onDestroy only unbinds orientation
    * handling.
    */
   @Override
   public final void release() {
      super.onDestroy();
   }

   /**
    * getUiHandler returns whatever was last stored here and stays null until this runs. onCreate
    * and UiPoster both read it.
    */
   @Override
   public void jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(ab uiHandler) {
      this.uiHandlerSource = uiHandler;
   }

   @Override
   public final CmdMsgTarget.Broadcaster getCommandSender() {
      return NavigationUtils.createBroadcaster(this);
   }

   @Override
   public final void dispatchCreate(Bundle savedState) {
      super.onPostCreate(savedState);
   }

   /**
    * Wraps the pager in a new aq on every call; nothing is cached.
    */
   @Override
   public final ab getPagerFuture() {
      return new aq<>(this.getDrawer().contentPager);
   }

   @Override
   public final scala.Function1<Message, scala.runtime.BoxedUnit> getMessageHandler() {
      return this.messageHandler;
   }

   @Override
   public final CmdMsgTarget getCmdMsgTarget() {
      return this.menuSource;
   }

   /**
    * Calls drawerLayout.b, selects the accountInfo entry, then has the controller schedule the
    * drawer to close. The steps match the page-change path in PageChangeGuard.
    */
   @Override
   public final void showHelp() {
      this.getDrawer().drawerLayout.b();
      this.getDrawer().selectEntry(DrawerSources.MODULE$.accountInfo);
      DrawerController controller = this.getDrawer();
      this.getDrawer();
      controller.scheduleDrawerClose();
   }

   @Override
   public final void showSettings() {
      NavigationUtils.launchForResult(this);
   }

   /**
    * Routes results to NavigationUtils. The superclass handler is reached only through
    * handleActivityResult.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      NavigationUtils.handleActivityResult(this, requestCode, resultCode, data);
   }

   /**
    * When isNavigationEnabled is true, drawerLayout.a consumes the back press and the activity is
    * not left. Otherwise default back handling runs.
    */
   @Override
   public void onBackPressed() {
      if(this.isNavigationEnabled()) {
         this.getDrawer().drawerLayout.a();
      } else {
         super.onBackPressed();
      }

   }

   /**
    * The superclass sees the new configuration before the toggle wrapper does.
    */
   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      this.dispatchConfigurationChanged(newConfig);
      this.fragments().g(new ConfigurationChangedAction(newConfig));
   }

   /**
    * NavigationUtils.onCreate runs before the layout is set. The drawer controller is first
    * fetched after setContentView, and then wires the item click listener, checks entry 0 and
    * attaches the pager adapter and page-change listener.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      NavigationUtils.onCreate(this, savedInstanceState);
      this.setContentView(R.layout.navi_drawer);
      DrawerController controller = this.getDrawer();
      controller.refreshEntries();
      controller.drawerList.setOnItemClickListener(ItemClickListeners.createListener(new ItemClickHandler(new DrawerItemClickListener(controller))));
      controller.drawerList.setItemChecked(0, true);
      controller.contentPager.setAdapter((p)controller.pagerAdapter);
      controller.contentPager.setOnPageChangeListener(controller.new PageChangeListener());

      // sets the action bar icon from a (name, resource id) pair
      final class IconSetter extends scala.e.f implements ap {
         /**
          * A null entry is rejected by throwing z. Otherwise the pair's id from entry.i() is
          * passed to c().a.
          */
         @Override
         public final Object apply(Object o) {
            aw entry = (aw)o;
            if(entry == null) {
               throw new z(entry);
            }
            int iconId = entry.i();
            DrawerActivity.this.c().a(iconId);
            return x.a;
         }
      }

      // resolves a drawable name to a (name, resource id) pair
      final class IconResolver extends scala.e.f implements ap {
         @Override
         public final Object apply(Object o) {
            String title = (String)o;
            // getIdentifier returns 0 when no drawable has that name, so IconSetter would then
            // receive id 0.
            int iconId = DrawerActivity.this.getResources().getIdentifier(title, "drawable", DrawerActivity.this.getPackageName());
            return new aw<>(title, iconId);
         }
      }

      // Sends the ic_actionbar_main string through TitleMapper, then IconResolver to look up a
      // drawable id, then IconSetter.
      ac.a(this.getString(R.string.ic_actionbar_main)).d(new TitleMapper()).a(new IconResolver()).g(new IconSetter());
      this.c().d(R.drawable.ic_navi_menu);
      // Only on a fresh launch, with no saved state and the drawer not yet shown according to
      // AppConfig. Then it calls drawerLayout.b and schedules the title update on the UI handler.
      if(savedInstanceState == null && !AppConfig.getConfig().hasShownDrawer()) {
         this.getDrawer().drawerLayout.b();
         // Reads the handler from getUiHandler, so the UI handler source must already be set
         // before onCreate runs.
         final Handler handler = (Handler)this.getUiHandler().e();

         // posts the drawer's title update after the given delay
         final class DrawerTaskScheduler extends scala.e.m implements ap {
            private final Handler postHandler;

            public DrawerTaskScheduler(Handler postHandler) {
               this.postHandler = postHandler;
            }

            @Override
            public final Object apply(Object v1) {
               return this.apply$mcZI$sp(y.e(v1));
            }

            /**
             * The int passed in is the delay in milliseconds for updateTitleTask.
             * Handler.postDelayed returns false when the message cannot be queued, for example
             * when the looper is quitting.
             */
            @Override
            public final boolean apply$mcZI$sp(int delayMs) {
               return this.postHandler.postDelayed(DrawerActivity.this.getDrawer().updateTitleTask, delayMs);
            }
         }

         ak.a(1).a(new DrawerTaskScheduler(handler));
      }

   }

   /**
    * Dialogs come from DialogHostOps; the superclass onCreateDialog is reached only through
    * getDialog.
    */
   @Override
   public Dialog onCreateDialog(int id) {
      return DialogHostOps.getOrCreate(this, id);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      return MenuHelper.createOptionsMenu(this, menu);
   }

   @Override
   public void onDestroy() {
      OrientationBinder.unbind(this);
   }

   @Override
   public void onNewIntent(Intent intent) {
      NavigationHelper.onNewIntent(this, intent);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      return MenuHelper.selectMenuItem(this, item);
   }

   @Override
   public void onPause() {
      SwipeSettingBinder.start(this);
   }

   @Override
   public void onPostCreate(Bundle savedInstanceState) {
      NewsServiceLauncher.onRestore(this, savedInstanceState);
   }

   @Override
   public void onPrepareDialog(int id, Dialog dialog) {
      DialogHostOps.store(this, id, dialog);
   }

   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      return MenuHelper.prepareMenu(this, menu);
   }

   /**
    * Intentionally empty; the superclass onRestoreInstanceState runs only through handleState.
    */
   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
   }

   /**
    * Stops the swipe binding, notifies DrmRuntime, then rebuilds the drawer entries on every
    * resume, not only on the first one.
    */
   @Override
   public void onResume() {
      this.onNavigate();
      DrmRuntime.onResume(this);
      this.getDrawer().refreshEntries();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      NewsServiceLauncher.onSave(this, outState);
   }

   /**
    * unregister actually forwards to the superclass onStart. After that, the storage receiver is
    * registered.
    */
   @Override
   public void onStart() {
      this.unregister();
      this.getReceiver().register(this);
   }

   /**
    * Mirrors onStart in reverse order: the receiver is removed first, then register forwards to
    * the superclass onStop.
    */
   @Override
   public void onStop() {
      this.unregisterReceiver(this.getReceiver());
      this.register();
   }

   @Override
   public final void showAbout() {
      MenuHelper.setupCommon(this);
   }

   @Override
   public final void quitApp() {
      this.finish();
   }

   @Override
   public final void releaseResources() {
      super.onPause();
   }

   /**
    * Lazily built under bit 8. getDialogHandler returns the same instance.
    */
   @Override
   public final TabDialogs.TabDialogHandler getControllerBuilder() {
      return (byte)(this.bitmap$0 & 8) == 0?this.initNavigator():this.toolbarNavigator;
   }

   @Override
   public final void onSuccess() {
      NavigationUtils.redirectIfNeeded(this);
   }

   /**
    * Despite its name, this forwards to the superclass onStop; unregister below forwards to the
    * superclass onStart.
    */
   @Override
   public final void register() {
      super.onStop();
   }

   @Override
   public final void unregister() {
      super.onStart();
   }

   @Override
   public final String getStateKey() {
      return this.pendingTitle;
   }

   @Override
   public final boolean isRefreshing() {
      return this.pendingFlag;
   }

   @Override
   public final ab<android.support.v7.view.b> actionModes() {
      return this.actionModeStream;
   }

   @Override
   public final void resetActionModes() {
      ActionModeHelper.finishAllActionModes(this);
   }

   /**
    * The helpers receive this activity in a fixed order before the storage receiver exists. The
    * receiver listens for the storage LIST_UPDATED action and runs UiPoster, which posts the
    * drawer's reload task.
    */
   public DrawerActivity() {
      ActionModeHelper.clearActionModes(this);
      MenuHelper.attachBase(this);
      OrientationBinder.installListener(this);
      MainUiHandlerInstaller.installMainHandler(this);
      NavigationHelper.bindNavigation(this);
      NewsServiceLauncher.onCreate(this);
      NavigationUtils.attachWebMaster(this);
      this.storageReceiver = ReceiverFactory.create("jp.co.ixnerex.drm.intent.action.storage.LIST_UPDATED", new UiPoster(this));
   }
}

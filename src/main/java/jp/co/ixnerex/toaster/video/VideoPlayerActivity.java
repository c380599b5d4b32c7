/*
 * Hosts video playback on top of BaseVideoActivity, overriding lifecycle and menu callbacks and
 * routing several of them through helper methods such as onCreate2, reset2, refresh and
 * prepareMenu that reach the superclass versions. Orientation is held in an OrientationState
 * created in the constructor, applied or restored in onCreate, and saved with the instance state;
 * the options menu enables the freeze and sensor items from it. The player surface is a lazily
 * created PlayerViewController that reads the prepared MediaPlayer through a weak holder filled in
 * onPrepared. The MediaController widget lives in a field that reset clears and whenReady replaces
 * via getContainer.
 */
package jp.co.ixnerex.toaster.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.MediaController;

import java.lang.ref.WeakReference;

import jp.co.ixnerex.drm.android.player.PlayerSurface;
import jp.co.ixnerex.drm.android.ui.DialogHelper;
import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.misc.AboutPreferences;
import jp.co.ixnerex.toaster.video.VideoActivityCallbacks.OrientationState;
import jp.co.ixnerex.toaster.video.SaveOrientationState;
import jp.co.ixnerex.toaster.video.VideoActivityCallbacks.ScreenOrientation;
import jp.co.ixnerex.toaster.video.DisplayRotationMapper;
import jp.co.ixnerex.toaster.video.scale.ControllableView.MenuCallbacks;
import jp.co.ixnerex.toaster.video.scale.MenuItemSelector;
import jp.co.ixnerex.toaster.video.scale.MenuPopulator;
import jp.co.ixnerex.toaster.video.scale.ScaleTypeStream;
import jp.co.ixnerex.toaster.video.widget.HappyWidgetContracts.HappyUriController;
import jp.co.ixnerex.toaster.video.widget.HappyWidgetContracts.HappyUriController.ControllerMatchPredicate;
import jp.co.ixnerex.toaster.video.widget.HappyWidgetContracts.HappyUriController.ControllerRefreshAction;
import jp.co.ixnerex.toaster.video.widget.MediaControllerFactory;
import jp.co.ixnerex.toaster.video.widget.ControllerProvider;
import jp.co.ixnerex.toaster.video.widget.MediaControllerCreator;
import jp.co.ixnerex.toaster.video.widget.NoOpAction;
import jp.co.ixnerex.toaster.video.window.WindowAttachable;
import jp.co.ixnerex.toaster.video.window.WindowViewAttacher;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityCallbacks;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTrackingHelper;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ap;
import scala.aq;
import scala.c_2;
import scala.e.a_2;
import scala.e.x;
import scala.f_2;

public class VideoPlayerActivity
        extends BaseVideoActivity
        implements PlayerCallbacks, MenuCallbacks, WindowAttachable, VideoActivityCallbacks, HappyUriController, ActivityCallbacks {

    /**
     * Null from construction and after reset; stored through setMediaController2 and read by
     * getLazyController during onResume.
     */
    private MediaController mediaController;
    /**
     * Recorded by setVideoUri and set back to aa.MODULE$ in onPause; getFallbackUri returns the
     * same value.
     */
    private ab<Uri> pendingUri;
    private OrientationState orientationController;

    /**
     * Volatile, so a thread that reads true also sees the playerController written just before it
     * in createPlayerController.
     */
    private volatile boolean controllerReady;
    private PlayerViewController playerController;
    /**
     * The controller is built with this holder, so it sees the player that onPrepared stores,
     * while the weak reference does not by itself keep that player alive.
     */
    private final WeakPlayerHolder<MediaPlayer> playerHolder;


    /**
     * Runs under the activity's lock, and the second flag check stops two threads that both passed
     * getPlayerController's check from building two controllers.
     */
    private PlayerViewController createPlayerController() {
        synchronized (this) {
            if (!controllerReady) {
                playerController = new PlayerViewController(this, playerHolder);
                controllerReady = true;
                return playerController;

            } else {
                return playerController;
            }
        }
    }

    private PlayerViewController getPlayerController() {
        return (controllerReady) ? playerController : createPlayerController();
    }

    @Override
    public final void notifyPrepared(MediaPlayer player) {
        super.onPrepared(player);
    }

    @Override
    public final void setVideoUri(Uri uri) {
        setUriSource(ac.a(uri));
        setUri(uri);
    }

    @Override
    public final void callOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setMediaController2(MediaController controller) {
        mediaController = controller;
    }

    @Override
    public final void applyState(OrientationState state) {
        orientationController = state;
    }

    @Override
    public final void setUriSource(ab<Uri> source) {
        pendingUri = source;
    }

    @Override
    public final void whenReady(f_2<x> action) {
        // reset clears the widget field first, so the action runs with it null; afterwards the DRM
        // view receives the MediaController built by getContainer.
        reset();
        action.apply$mcV$sp();
        getDrmView().setMediaController(getContainer());
    }

    @Override
    public final boolean createOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean handleOptionsItem(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setUri(Uri uri) {
        super.setVideoUri(uri);
    }

    @Override
    public final void onCreate2(Bundle savedInstanceState) {
        // Superclass onCreate runs before the action bar is looked up, and ActionBarInitializer is
        // passed to g on whatever getActionBarOf returns.
        callOnCreate(savedInstanceState);
        ActionBarSupport.getActionBarOf(this)
                .g(new ActionBarInitializer(this));
    }

    @Override
    public final boolean prepareMenu(Menu menu) {
        boolean isFixed;
        c_2.f orientation = getState().orientation;
        c_2.f sensor = ScreenOrientation.MODULE$.Sensor();
        // isFixed is a null-safe "orientation is not Sensor": Landscape gives true, so freeze is
        // disabled and sensor enabled, while Sensor gives the reverse.
        isFixed = ((orientation == null) ? (sensor != null) : !orientation.equals(sensor));
        VideoMenuUtil.setMenuItemEnabled(R.id.orientation_freeze, !isFixed, menu);
        VideoMenuUtil.setMenuItemEnabled(R.id.orientation_sensor, isFixed, menu);
        // The return value comes from the superclass onPrepareOptionsMenu, reached via
        // createOptionsMenu.
        return createOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected2(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;

        } else {
            return handleOptionsItem(item);
        }
    }

    @Override
    public final void onSaveInstanceState2(Bundle outState) {
        super.onRestoreInstanceState(outState);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        ab<c_2.f> newFixed;
        int itemId = item.getItemId();
        if (itemId == R.id.orientation_freeze) {
            // freeze the current orientation, refined by the display rotation on API 9 and later
            OrientationState state = getState();
            Activity activity = state.activity;
            Configuration configuration = activity.getResources().getConfiguration();
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            ab current;
            // Portrait and Landscape configurations map to the matching ScreenOrientation, and any
            // other value gives aa.MODULE$.
            switch (configuration.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    current = new aq<>(ScreenOrientation.MODULE$.Portrait());
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    current = new aq<>(ScreenOrientation.MODULE$.Landscape());
                    break;
                default:
                    current = aa.MODULE$;
                    break;
            }
            newFixed = state.applyEachOrientation(Build.VERSION.SDK_INT >= 9 ? current.b(new DisplayRotationMapper(defaultDisplay)) : current);
        } else if (itemId == R.id.orientation_sensor) {
            // Returning to sensor also yields a newFixed value for the refresh below.
            newFixed = getState().setOrientation(ScreenOrientation.MODULE$.Sensor());
        } else {
            // Settings and About return true without calling refreshMenu, leaving the orientation
            // untouched.
            if (itemId == R.id.settings) {
                startActivity(new Intent(this, SettingsActivity.class));
                return true;

            } else if (itemId == R.id.action_about) {
                AboutPreferences.MODULE$.showAbout(this);
                return true;

            } else {
                // Anything else goes to onOptionsItemSelected2, which finishes on home and
                // otherwise uses the superclass handler.
                return onOptionsItemSelected2(item);
            }
        }
        // Only the freeze and sensor branches reach this point, each carrying the value its
        // OrientationState call returned.
        VideoMenuUtil.refreshMenu(this, newFixed);
        return true;
    }

    @Override
    public final MediaController getContainer() {
        // Passes MediaControllerCreator and then ControllerProvider, both bound to this activity,
        // to successive a calls on the getCreator result.
        return getCreator().a(new MediaControllerCreator(this))
                .a(new ControllerProvider(this));
    }

    @Override
    public final void onRestoreInstanceState2(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final PlayerSurface getDrmView() {
        return getPlayerController();
    }

    @Override
    public final PlayerSurface setupVideoView() {
        // Takes the superclass view, attaches this window and the surface's view to a
        // WindowViewAttacher, and returns the same view.
        PlayerSurface view = getSuperView();
        WindowViewAttacher attacher = new WindowViewAttacher(this);
        attacher.attachWindow(getWindow());
        attacher.attachView(view.getView());
        return view;
    }

    @Override
    public final PlayerSurface getSuperView() {
        return super.setupVideoView();
    }

    @Override
    public final OrientationState getState() {
        return orientationController;
    }

    @Override
    public final int getApiLevel() {
        // Reads "Orientation.lock.count" from the private "VideoPlayer" preferences, defaulting to
        // 0, adds one and writes it back synchronously with commit before returning it, so the
        // first call gives 1 and the next gives 2.
        SharedPreferences prefs = getSharedPreferences("VideoPlayer", MODE_PRIVATE);
        int level = prefs.getInt("Orientation.lock.count", 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Orientation.lock.count", level);
        editor.commit();
        return level;
    }

    @Override
    public final ab<Uri> getUriSource() {
        return pendingUri;
    }

    @Override
    public final void reset2() {
        super.onPause();
    }

    @Override
    public final void refresh() {
        super.onResume();
    }

    @Override
    public final ab<Uri> getFallbackUri() {
        return getUriSource();
    }

    @Override
    public final ab<scala.l<Context, MediaController>> getCreator() {
        // The factory gets the application context rather than this activity, and its result is
        // wrapped with ac.a.
        return ac.a(MediaControllerFactory.createMediaController(getApplicationContext()));
    }

    @Override
    public final boolean isMenuRefreshNeeded() {
        // True on API 11 and later, where invalidateOptionsMenu exists; onOptionsItemSelected and
        // onPrepared both check it.
        return ActionBarSupport.isActionBarSupported();
    }

    @Override
    public final MediaController getMediaControllerWidget() {
        return mediaController;
    }

    @Override
    public final void onStart2() {
        super.onStart();
    }

    public VideoPlayerActivity() {
        // Starts with no widget, the aa.MODULE$ uri source, an OrientationState bound to this
        // activity, and a holder whose weak reference yields null until onPrepared.
        mediaController = null;
        pendingUri = (ab) aa.MODULE$;
        orientationController = new OrientationState(this);
        playerHolder = new WeakPlayerHolder<>(new WeakReference<MediaPlayer>(null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OrientationState state = getState();
        // A fresh launch applies the configured orientation and a recreation restores it from the
        // bundle, both before onCreate2 runs the superclass onCreate.
        if (savedInstanceState == null) {
            state.applyOrientation();
        } else {
            state.restoreState(savedInstanceState);
        }
        onCreate2(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        final class DialogFactory extends a_2 implements ap {
            private final int dialogId;

            public DialogFactory(int dialogId) {
                this.dialogId = dialogId;
            }

            @Override
            public final Object apply() {
                return new DialogHelper(VideoPlayerActivity.this).createDialog(dialogId);
            }
        }
        // DialogFactory builds a DialogHelper dialog for the same id and is passed to a on the
        // wrapped superclass result.
        return ac.a(super.onCreateDialog(id)).a(new DialogFactory(id));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.player, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Scale-type items are tried first through MenuItemSelector; on a true result, API 11 and
        // later invalidate the menu so that onPrepareOptionsMenu repopulates it.
        if (ScaleTypeStream.from(this).e(new MenuItemSelector(item))) {
            if (isMenuRefreshNeeded()) {
                invalidateOptionsMenu();
            }
            return true;

        } else if (onMenuItemSelected(item)) {
            return true;

        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        // Setting the source back before the superclass onPause means getUriSource returns
        // aa.MODULE$ until setVideoUri runs again.
        setUriSource((ab) aa.MODULE$);
        reset2();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // MenuPopulator fills the scale entries before prepareMenu sets which orientation items
        // are enabled.
        ScaleTypeStream.from(this).g(new MenuPopulator(menu));
        return prepareMenu(menu);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Stored before notifyPrepared, so the holder already yields this player while the
        // superclass onPrepared runs.
        playerHolder.reference = new WeakReference<>(mp);
        notifyPrepared(mp);
        // On API 11 and later, when isXperiaDevice is true, release rebuilds the media controller
        // through whenReady.
        if ((isMenuRefreshNeeded()) && (XperiaDetector.isXperiaDevice())) {
            release();
        }
        // Asks the player view to lay out again, creating the controller first if it does not yet
        // exist.
        getPlayerController().getView().requestLayout();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        onSaveInstanceState2(savedInstanceState);
        // Runs after onSaveInstanceState2; on recreation onCreate has already restored the
        // orientation state from this bundle once.
        getState().restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        refresh();
        // After the superclass onResume, the current widget is checked with
        // ControllerMatchPredicate via d and handed ControllerRefreshAction via c.
        getLazyController().d(
                new ControllerMatchPredicate(this)
        ).c(
                new ControllerRefreshAction(this)
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        OrientationState state = getState();
        // The orientation state is written into outState through SaveOrientationState before
        // onRestoreInstanceState2 receives the bundle.
        ac.a(outState).g(new SaveOrientationState(state));
        onRestoreInstanceState2(outState);
    }

    @Override
    public void onStart() {
        // onStart and onStop report to ActivityTrackingHelper for this activity.
        ActivityTrackingHelper.trackStart(this);
    }

    @Override
    public void onStop() {
        ActivityTrackingHelper.trackStop(this);
    }

    @Override
    public final MediaController getFallbackController() {
        // Returns the superclass container, while getContainer here builds one from the factory.
        return super.getContainer();
    }

    @Override
    public final void onStop2() {
        super.onStop();
    }

    @Override
    public final void release() {
        // With NoOpAction, whenReady clears the field and attaches a controller from getContainer
        // to the DRM view.
        whenReady(new NoOpAction());
    }

    @Override
    public final ab<MediaController> getLazyController() {
        // Wraps the current widget, which is null after reset until setMediaController2 stores
        // another one.
        return ac.a(getMediaControllerWidget());
    }

    @Override
    public final void reset() {
        setMediaController2(null);
    }
}

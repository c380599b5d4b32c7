/*
 * Full-screen video player that opens DRM-protected media through a MediaOpener session and plays
 * it with a player from the exoplayer2 library. onResume builds the player and starts an
 * asynchronous open. The session answers through DrmSinkListener: onOpen seeks to any saved
 * position, builds the media source and prepares the player, while rights requests go out to
 * DrmRightsActivity and come back through onActivityResult. onPause saves the position per content
 * id, keeps position and speed in fields, releases the player and closes the session, so every
 * resume rebuilds the player. A SpeedController overlay steps or picks the playback speed and is
 * shown and hidden together with the player controller and the action bar.
 */
package jp.co.ixnerex.toaster.video;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.google.android.exoplayer2.af;
import com.google.android.exoplayer2.e.c_2;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.w;
import com.google.android.exoplayer2.y;

import java.io.FileNotFoundException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Arrays;

import jp.co.ixnerex.drm.android.player.ErrorListener;
import jp.co.ixnerex.drm.android.rights.AcquisitionContract;
import jp.co.ixnerex.drm.android.rights.MediaOpener;
import jp.co.ixnerex.drm.android.rights.config.AppMetadata;
import jp.co.ixnerex.drm.android.rights.config.UserAgentBuilder;
import jp.co.ixnerex.drm.android.rights.errors.ErrorWithCode;
import jp.co.ixnerex.drm.android.ui.DialogHelper;
import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.controller.PlaybackPreferences;
import jp.co.ixnerex.toaster.video.resume.ResumeStore;
import jp.co.ixnerex.toaster.video.resume.ResumeStoreProvider;
import jp.co.ixnerex.toolbox.log.Logger;

public class ExPlayerActivity
        extends android.app.Activity
        implements com.google.android.exoplayer2.ui.b.b_2 {
    // ===============================================================================================
    //   CLASS SCOPE
    // ===============================================================================================

    private static final CookieManager
            cookieManager = new CookieManager();

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them; this one static manager is shared by every instance and is installed as the
        // process-wide default in onCreate.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    // ================================================================================
    //  COMMON UTILITIES
    // ================================================================================

    private static String uriToString(Uri uri) {
        // Null input gives null, so getContentId returns null when the session has neither a
        // content id nor a URI.
        if (uri == null) {
            return null;
        }
        String ssp = uri.getSchemeSpecificPart();

        if (TextUtils.isEmpty(uri.getAuthority()) || TextUtils.isEmpty(ssp)) {
            return uri.toString();
        } else {
            return ssp;
        }
    }

    // ================================================================================
    //   INSTANCE SCOPE
    // ================================================================================

    // =========================================
    //  Playback properties
    // =========================================

    /** Available bandwidth for playback. */
    static final com.google.android.exoplayer2.j.k bandwidthMeter =
            new com.google.android.exoplayer2.j.k();

    // =========================================

    final Logger log =
            Logger.of(this);

    // =========================================
    //  Contents Info Providers
    // =========================================

    /** Playback position store */
    private ResumeStore positionStore;

    /**
     * Created lazily from the application context on first use and kept for the life of the
     * activity; onPause, the ENDED state handler and the sink all reach the store through here.
     */
    final ResumeStore getPositionStore() {
        if (positionStore == null) {
            positionStore = ResumeStoreProvider.getStore(getApplicationContext());
        }
        return positionStore;
    }

    /**
     * This is the key under which resume positions are written and read: the session's content id
     * when it has one, otherwise the opened URI reduced by uriToString.
     */
    final String getContentId() {
        String contentId = getDrmManager().getContentId();
        if (contentId != null)
            return contentId;
        else
            return uriToString(getDrmManager().getUri());
    }

    // =========================================
    //  Launch arguments
    // =========================================

    PlayerOptions.LaunchArgs launchArgs; // package visible

    // =========================================
    //  Resources/Objects
    // =========================================

    af player;

    // =========================================
    //  View components
    // =========================================

    /** Named {@code "player_view"} */
    PlayerView playerView;

    private ActionBar actionBar;
    private SpeedController speedController;

    /**
     * Created lazily by getDrmManager with sinkListener as its callback; it is closed in onPause
     * and onDestroy, and the same object is used by the next openAsync in onResume.
     */
    private MediaOpener.Session drmManager;

    private MediaOpener.Session getDrmManager() {
        if (drmManager == null)
            drmManager = MediaOpener.create(
                    getApplicationContext(),
                    sinkListener);
        return drmManager;
    }

    // =========================================
    //  Playback state data
    // =========================================

    long lastExitTime = 0;
    /**
     * A value of -1 means no pending seek; it is filled from onPause, from saved state or from the
     * position store, and reset to -1 once onOpen has applied it.
     */
    long resumePosition = -1;
    /**
     * Carried across the player rebuild between onPause and onResume and across saved state, then
     * reapplied in onOpen when it differs from 1.0.
     */
    private float playbackSpeed = 1.0f;

    // =========================================
    //  System UI
    // =========================================

    private void updateUiVisibility(boolean controllerVisible) {
        // All system bar changes are skipped unless the fullscreen preference is on, and
        // isControllerEnabled reads that preference again on every call.
        if (!isControllerEnabled()) return;

        if (controllerVisible) {
            showSystemUi();
            // Cancels any hide still queued from an earlier hide, so the bars are not hidden while
            // the controller is showing.
            handler.removeCallbacks(hideUiTask);
        } else {
            // When the controller goes away the bars are hidden almost at once and again after the
            // controller timeout; both posts use hideUiTask, so one removeCallbacks cancels both.
            handler.postDelayed(hideUiTask, 10);
            handler.postDelayed(hideUiTask, playerView.getControllerShowTimeoutMs());
        }
    }

    /**
     * Created while the activity is constructed, so hideUiTask runs on the looper of that thread.
     */
    private final Handler handler = new Handler();
    private final Runnable hideUiTask = this::hideSystemUi;

    /** Show controller if system UI is visible */
    View.OnSystemUiVisibilityChangeListener systemUiListener = this::onSystemUiVisibilityChange;

    private void onSystemUiVisibilityChange(int visibility) {
        // Only the value 0, meaning all system bars are visible, triggers the player view call;
        // any other flag combination is ignored.
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            playerView.a();
        }
    }

    private boolean isControllerEnabled() {
        // A new PlaybackPreferences is built on every call, so the fullscreen setting is read each
        // time rather than cached in the activity.
        return new PlaybackPreferences(getApplicationContext()).isFullscreen();
    }

    private void showSystemUi() {
        if (!isControllerEnabled())
            return;

        // Lay out behind the system bars while keeping them visible
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        // The layout flags let content extend under the bars, so switching between this and
        // hideSystemUi does not change the layout size given to the player view.
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    private void hideSystemUi() {
        if (!isControllerEnabled())
            return;

        // Hide the navigation bar and the status bar
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    // =========================================
    //  Event handlers
    // =========================================

    @Override public final void a(int visibility) {
        // Called by PlayerView through the listener registered in onResume; the speed overlay and
        // the action bar follow the controller's visibility, and the system bars follow through
        // updateUiVisibility.
        if (visibility == View.VISIBLE) {
            log.debug("player [visible]");
            speedController.view.setVisibility(View.VISIBLE);
            actionBar.show();
            updateUiVisibility(true);
            return;
        }
        log.debug("player [invisible]");
        speedController.view.setVisibility(View.INVISIBLE);
        actionBar.hide();
        updateUiVisibility(false);
    }

    @Override protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent dataIntent)
    {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // Only the rights request started in DrmSinkListener.onAcquireRequest uses code 321001; if
        // the session does not accept the result, the player activity finishes.
        switch (requestCode) {
        case 321001:
            if (!getDrmManager().handleRightsResult(resultCode))
                finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake during playback; onDestroy clears the flag again.
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(systemUiListener);
        // The layout must be set before the findViewById calls below; launchArgs is built here
        // because onResume needs its playWhenReady and the ENDED state handler its finishOnEnd.
        setContentView(ResourceIds.layout.activity_ex_player);

        // Default cookie manager
        if (CookieHandler.getDefault() != cookieManager)
            CookieHandler.setDefault(cookieManager);

        // Initialize snippets
        launchArgs = new PlayerOptions.LaunchArgs(getIntent());
        playerView = (PlayerView)findViewById(ResourceIds.id.player_view);
        playerView.requestFocus();

        actionBar = getActionBar();
        // The action bar is used without null checks here and in a(int), so the activity's theme
        // must provide one.
        assert actionBar != null; // nonNull
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(ResourceIds.string.app_name);

        // Built after setContentView because the controller looks up its buttons inside the
        // speedController view.
        speedController = new SpeedController(findViewById(ResourceIds.id.speedController));
    }

    @Override protected Dialog onCreateDialog(int id) {
        // Dialog ids are resolved entirely by DialogHelper.
        return new DialogHelper(this).createDialog(id);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(ResourceIds.menu.player_minimal, menu);
        return true;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        getDrmManager().close();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow only finishes the activity, returning to whatever launched the player.
            finish();
            return true;
        } else if (id == ResourceIds.id.player_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onPause() {
        super.onPause();
        log.debug("onPause()");

        // The value of player.n() is saved per content id before the player is released below.
        int position = (int)player.n(); // 現在位置を保存

        // The save is skipped within 5000 ms after playback ended: lastExitTime is set in the
        // ENDED state, so a pause at end+3000 ms keeps the 0 stored there, while a pause at
        // end+6000 ms, or with no end seen (0), writes the position.
        if ((lastExitTime == 0) || (5000 < (System.currentTimeMillis() - lastExitTime))) {
            getPositionStore().putPosition(getContentId(), position);
        }
        if (player != null) {
            // Position and speed are kept in fields so that onResume, which builds a new player
            // after this, onOpen and onSaveInstanceState can restore them.
            resumePosition = player.n();
            playbackSpeed = player.h().b;
            player.i();
            // Nulling the field makes onResume build a fresh player and turns applySpeed into a
            // no-op until then.
            player = null;
            log.debug("releasePlayer()");
        }

        log.debug("releasePlayer()");
        // The session is closed on every pause and opened again by openAsync in onResume.
        getDrmManager().close();

        // UIコントロールのタスクを無効化
        handler.removeCallbacks(hideUiTask);
    }

    @Override protected void onRestoreInstanceState(Bundle icicle) {
        super.onRestoreInstanceState(icicle);
        // Key names and defaults mirror onSaveInstanceState; -1 and 1.0 are the same as the field
        // defaults and mean no seek and normal speed.
        getDrmManager().restoreState(icicle);
        resumePosition = icicle.getLong("jp.co.ixnerex.drm.android.video.ExPlayerActivity.seek_position", -1);
        playbackSpeed = icicle.getFloat("jp.co.ixnerex.drm.android.video.ExPlayerActivity.playback_speed", 1.0f);
    }

    @Override public void onResume() {
        super.onResume();
        // onPause always leaves the field null, so a new player is built on every resume that
        // follows a pause.
        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            // 1. Track selector
            com.google.android.exoplayer2.i.a_2.a_3 trackSelectionFactory =
                    new com.google.android.exoplayer2.i.a_2.a_3(bandwidthMeter);
            // The track selection factory and the data sources built in onOpen share the static
            // bandwidthMeter.
            com.google.android.exoplayer2.i.c trackSelector =
                    new com.google.android.exoplayer2.i.c(trackSelectionFactory);

            // 2. Create the player
            player = j_2.a(
                    new g_2(this),
                    trackSelector);

            // Player events
            player.a(new y.a_2() {
                // Player errors are only passed on to the base listener; the error dialogs come
                // from the session through DrmSinkListener.onError.
                @Override public final void a(com.google.android.exoplayer2.h_2 error) {
                    super.a(error);
                }

                @Override public final void a_(int playbackState) {
                    // States arrive as 1 to 4; only 2 and 3 toggle the buffering indicator, and 4
                    // records the end time and stores position 0, which onOpen skips because it
                    // only uses stored values above 0.
                    switch (playbackState) {
                    case 1:
                        log.debug("player [IDLE]");
                        break;
                    case 2:
                        log.debug("player [BUFFERING]");
                        playerView.setShowBuffering(true);
                        break;
                    case 3:
                        log.debug("player [READY]");
                        playerView.setShowBuffering(false);
                        break;
                    case 4:
                        log.debug("player [ENDED]");
                        // onPause compares against this time so it does not overwrite the 0 just
                        // stored.
                        lastExitTime = System.currentTimeMillis();
                        getPositionStore().putPosition(getContentId(), 0);
                        if (launchArgs.finishOnEnd)
                            finish();
                        break;
                    }
                }

                @Override public final void a(w parameters) {
                    super.a(parameters);
                    log.debug("player [CHANGE_SPEED : " + parameters.b + "]");
                }

                @Override public final void f() {}
            });
            // launchArgs.playWhenReady is handed only to a newly built player.
            player.a(launchArgs.playWhenReady);
        }

        // 3. View -> Player
        playerView.setPlayer(player);
        // Registering the activity routes controller visibility changes to a(int).
        playerView.setControllerVisibilityListener(this);

        log.debug("player [initialized]");

        // ======================================
        //  OPEN
        // ======================================

        MediaOpener.OpenOptions options = MediaOpener.OpenOptions.Defaults.get();
        // Opening is asynchronous: the player is prepared later in DrmSinkListener.onOpen, or a
        // rights request or an error arrives through the sink instead.
        getDrmManager().openAsync(getIntent().getData(), options);
        log.debug("onResume(): openASync(), initializePlayer()");

        // 4. Show the system UI correctly
        if (!isControllerEnabled()) {
            // Clear the system UI flags
            getWindow().getDecorView().setSystemUiVisibility(0);
        } else {
            getWindow().getDecorView().forceLayout();
        }
        // With fullscreen off the flags were cleared just above and this call returns at once;
        // with it on, the bars stay visible with the layout flags set.
        showSystemUi();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // Values written here are read back by onRestoreInstanceState under the same keys;
        // resumePosition and playbackSpeed hold what onPause captured.
        getDrmManager().saveState(outState);
        outState.putLong("jp.co.ixnerex.drm.android.video.ExPlayerActivity.seek_position", resumePosition);
        outState.putFloat("jp.co.ixnerex.drm.android.video.ExPlayerActivity.playback_speed", playbackSpeed);
        super.onSaveInstanceState(outState);
    }

    @Override public void onStop() {
        super.onStop();
        getPositionStore().clear();
    }

    // ===============================================================================================
    //   Player controller
    // ===============================================================================================

    public final class SpeedController {
        /**
         * Speed overlay: plus and minus step through speedOptions, and tapping the label opens a
         * list built from resources; every path ends in applySpeed, which needs a live player, and
         * the view field is shown and hidden by a(int).
         */
        View view;
        private TextView speedLabel;

        /**
         * Sixteen steps from 0.5 to 2.0 in 0.1 increments; index 5 is 1.0, the starting speed.
         */
        private Float[] speedOptions = {0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f};
        private int speedIndex = 5;

        SpeedController(View view) {
            this.view = view;
            // Any failure while wiring the buttons, such as a missing child view or an unparsable
            // speeds_value entry in createSpeedClickListener, hides the whole overlay instead of
            // failing onCreate.
            try {
                view.findViewById(ResourceIds.id.speedPlus).setOnClickListener(v -> onStepClick(1, v));
                view.findViewById(ResourceIds.id.speedMinus).setOnClickListener(v -> onStepClick(-1, v));
                view.findViewById(ResourceIds.id.speedText).setOnClickListener(createSpeedClickListener());
                speedLabel = (TextView)view.findViewById(ResourceIds.id.speedText);
            } catch (Exception ex) {
                view.setVisibility(View.GONE);
            }
        }

        private float getCurrentSpeed() {
            return speedOptions[speedIndex];
        }
        /**
         * The index moves before the array read, so an out-of-range step must be undone: at index
         * 15 (2.0) a +1 step reads index 16, throws, rolls back to 15 and returns 2.0 again.
         */
        private float stepSpeed(int difference) {
            try {
                return speedOptions[speedIndex += difference];
            } catch (ArrayIndexOutOfBoundsException ex) {
                speedIndex -= difference; // Rollback changes
                return getCurrentSpeed();
            }
        }
        /**
         * Arrays.asList(...).indexOf boxes the float and compares with Float.equals, so only exact
         * values match; not found (-1) and position 0 both return 0, so 1.25 maps to index 0,
         * which is 0.5.
         */
        private static int indexOfSpeed(Float[] speeds, float speed) {
            int index = Arrays.asList(speeds).indexOf(speed);
            return index > 0
                    ? index
                    : 0;
        }

        private void onStepClick(int difference, View view) {
            applySpeed(stepSpeed(difference));
        }

        /**
         * Row i of the dialog is taken to be speeds[i] from speeds_value and is then snapped to
         * speedOptions, so plus and minus continue from the chosen speed.
         */
        private void onSpeedChosen(Float[] speeds, DialogInterface dialog, int i) {
            applySpeed(setSpeedByValue(speeds[i]));
            dialog.dismiss();
        }

        private void showSpeedDialog(Float[] speeds, View v) {
            // The preselected row is found by looking up the current speedOptions value among the
            // resource speeds, falling back to row 0 in the same way.
            new AlertDialog.Builder(ExPlayerActivity.this)
                    .setTitle(ResourceIds.string.speed_title)
                    .setSingleChoiceItems(ResourceIds.array.speed_texts, indexOfSpeed(speeds, speedOptions[speedIndex]), (dialog, i) -> {
                        onSpeedChosen(speeds, dialog, i);
                    })
                    .show();
        }

        private void updateSpeedLabel() {
            // The current speed is passed as the format argument of the speed_variable string.
            speedLabel.setText(getString(ResourceIds.string.speed_variable, getCurrentSpeed()));
        }

        private View.OnClickListener createSpeedClickListener() {
            // The resource values are parsed once, when the constructor creates the listener, and
            // are captured by the returned lambda.
            String[] speeds = getResources().getStringArray(ResourceIds.array.speeds_value);
            Float[] speedValues = new Float[speeds.length];
            for (int i = 0; i < speeds.length; i++)
                speedValues[i] = Float.valueOf(speeds[i]);

            return v -> {
                showSpeedDialog(speedValues, v);
            };
        }

        final float setSpeedByValue(float speed) {
            try {
                // Used both by the dialog and by onOpen to restore a saved speed, so a value
                // outside the list, such as 2.5, resets the index to 0 and the speed to 0.5.
                speedIndex = indexOfSpeed(speedOptions, speed);
                return speedOptions[speedIndex];
            } catch (ArrayIndexOutOfBoundsException ex) {
                return getCurrentSpeed();
            }
        }
        final void applySpeed(float speed) {
            // Between onPause and the next resume the field is null, so clicks then change the
            // index but neither the player nor the label.
            if (player == null)
                return;

            player.a(new w(speed));
            // The label is refreshed from speedIndex rather than from the argument, so it shows
            // the value the buttons will step from.
            updateSpeedLabel();
        }
    }

    // ===============================================================================================
    //   Error handlers
    // ===============================================================================================

    static final class DialogErrorHandler extends ErrorListener {
        /**
         * Turns the two error kinds it overrides into error dialogs built by DialogHelper, each
         * with its own fixed numeric code and the exception message as text.
         */
        DialogErrorHandler(Activity activity) {
            super(activity);
        }

        @Override public final void showFileNotFound(FileNotFoundException e) {
            new DialogHelper(activity)
                    .createErrorDialog(4321015, e.getMessage())
                    .show();
        }

        @Override public final void showUnsupportedFormat(ErrorWithCode e) {
            new DialogHelper(activity)
                    .createErrorDialog(4321023, e.getMessage())
                    .show();
        }
    }

    // ===============================================================================================
    //   Substrates
    // ===============================================================================================

    protected final class DrmSinkListener implements MediaOpener.Sink {
        /**
         * Receives the session's results for the open started in onResume: the opened URI, a
         * rights request, or an error.
         */
        @Override public final void onOpen(Uri uri) {
            // Prepare resume position if exists
            int resumePositionFound =
                    getPositionStore().getPosition(getContentId());

            // A stored position above 0 replaces one kept from onPause or saved state; a stored 0,
            // written at playback end, leaves those values alone.
            if (resumePositionFound > 0)
                resumePosition = resumePositionFound;

            if (player != null) {
                log.debug("player [uri = " + uri + "]");

                // The seek is made before the player is prepared, and the reset to -1 keeps a
                // later onOpen from seeking again.
                boolean resuming = resumePosition != -1;
                if (resuming) {
                    player.a(resumePosition);

                    log.debug("player [resumePosition =" + resumePosition + "]");
                    resumePosition = -1;
                }

                // 4. Prepare a source for the URI
                String applicationId =
                        AppMetadata.get(ExPlayerActivity.this, "application_id").value();
                // The user agent built from the application_id metadata is given to the data
                // source factory, which also shares the static bandwidthMeter with the track
                // selector.
                String userAgent =
                        new UserAgentBuilder(ExPlayerActivity.this, applicationId).build(null, "header");
                com.google.android.exoplayer2.j.m mediaProviderFactory =
                        new com.google.android.exoplayer2.j.m(
                                ExPlayerActivity.this,
                                bandwidthMeter,
                                new com.google.android.exoplayer2.j.o(userAgent, bandwidthMeter));

                com.google.android.exoplayer2.source.e.a_2 sourceFactory =
                        new com.google.android.exoplayer2.source.e.a_2(mediaProviderFactory);
                // Factory fields are set here and then copied one by one into the media source
                // constructor, and the player is prepared with !resuming as its second argument.
                sourceFactory.g = true;
                if (sourceFactory.b == null) {
                    sourceFactory.b = new c_2();
                }

                // This is the MediaSource representing the media to be played.
                com.google.android.exoplayer2.source.e videoSource =
                        new com.google.android.exoplayer2.source.e(
                                uri,
                                sourceFactory.a,
                                sourceFactory.b,
                                sourceFactory.e,
                                sourceFactory.c,
                                sourceFactory.f,
                                sourceFactory.d,
                                (byte) 0);

                // Prepare the player with the source.
                player.a(videoSource, !resuming, false);

                playerView.requestFocus();

                log.debug("player [prepared]");
            }

            // This runs even when no player exists; applySpeed then does nothing, but the index
            // still moves to the saved speed.
            if (playbackSpeed != 1.0f) {
                // Restore playback speed
                speedController.applySpeed(speedController.setSpeedByValue(playbackSpeed));
            }
        }

        @Override public final void onError(Exception e) {
            log.error("Sink.onError", e);

            // After logging, ErrorDispatcher routes the exception to DialogErrorHandler, which
            // shows the dialogs for the kinds it overrides.
            new MediaOpener.ErrorDispatcher(new DialogErrorHandler(ExPlayerActivity.this))
                    .dispatch(e);
        }

        @Override public final void onAcquireRequest(AcquisitionContract.AcquireRequest request) {
            // DrmRightsActivity is started with an intent filled from the request and with code
            // 321001, whose result onActivityResult hands back to the session.
            Intent rightsIntent = new Intent(getApplicationContext(), DrmRightsActivity.class);
            startActivityForResult(request.fillIntent(rightsIntent),
                    321001);
        }
    }

    /**
     * Initialized when the instance is constructed, before onCreate, so getDrmManager can pass it
     * at any lifecycle point even though it is declared last.
     */
    private DrmSinkListener sinkListener =
            new DrmSinkListener();
}

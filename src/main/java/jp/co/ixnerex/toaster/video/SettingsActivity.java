/*
 * Player settings screen that loads player_pref, drops unsupported entries, sets up the about
 * entries and keeps list summaries current. A PreferenceSummarizer for the controller layout key
 * is built once on first need, refreshed and registered as a shared-preference listener in
 * onResume, and unregistered in onPause. onStart and onStop only report to ActivityTrackingHelper;
 * the superclass start and stop run through onStart2 and onStop2.
 */
package jp.co.ixnerex.toaster.video;

import android.os.Bundle;
import android.preference.ListPreference;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.misc.AboutPreferences;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityCallbacks;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTrackingHelper;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.preference.PreferenceSummarizer;
import jp.co.ixnerex.toolbox.android.preference.PreferenceSummarizers;
import jp.co.ixnerex.toolbox.preference.BasePreferenceActivity;

import scala.ah;
import scala.e.x;

public class SettingsActivity extends BasePreferenceActivity implements ActivityCallbacks {

    private volatile boolean prefsInitialized;
    private PreferenceSummarizer<ListPreference> playerPrefs;

    /**
     * One-time creation: the flag is tested again under the lock, so concurrent callers build the
     * summarizer only once.
     */
    private PreferenceSummarizer<ListPreference> getPlayerPrefs() {
        synchronized (this) {
            if (!prefsInitialized) {
                playerPrefs = PreferenceSummarizers.MODULE$
                        .create(getPreferenceScreen(),
                                ah.MODULE$.a(new int[]{
                                        ResourceIds.string.preference_key_player_controllerLayout}),
                                scala.d.l.MODULE$.a(ListPreference.class),

                                ComponentLookup.MODULE$.lookup(),
                                PreferenceSummarizer.ListSummaries.EntryTextProvider$.MODULE$);

                // The flag is set only after playerPrefs is assigned; because it is volatile, a
                // caller of ensurePlayerPrefs that sees true also sees the assigned object.
                prefsInitialized = true;
            }
            x unit = x.a;
        }
        return playerPrefs;
    }

    /**
     * Skips the lock once initialization is done; the first call must come after onCreate has
     * loaded the preference screen, as it does from onResume.
     */
    private PreferenceSummarizer<ListPreference> ensurePlayerPrefs() {
        if (prefsInitialized)
            return playerPrefs;
        else
            return getPlayerPrefs();
    }

    @Override public final void onStart2() {
        super.onStart();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(ResourceIds.string.settings);
        addPreferencesFromResource(ResourceIds.xml.player_pref);

        VideoPreferences.MODULE$
                .removeUnsupportedPreferences(getPreferenceScreen());

        AboutPreferences.MODULE$
                .setupPreferences(this);
    }

    @Override public void onPause() {
        // The same instance that onResume registered is removed, so listeners do not pile up
        // across resumes.
        PreferenceSummarizer<ListPreference> prefs = ensurePlayerPrefs();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(prefs);
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        ensurePlayerPrefs().updateAllSummaries();
        PreferenceSummarizer<ListPreference> prefs = ensurePlayerPrefs();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(prefs);
    }

    @Override
    public void onStart() {
        ActivityTrackingHelper.trackStart(this);
    }

    @Override
    public void onStop() {
        ActivityTrackingHelper.trackStop(this);
    }

    @Override
    public final void onStop2() {
        super.onStop();
    }
}

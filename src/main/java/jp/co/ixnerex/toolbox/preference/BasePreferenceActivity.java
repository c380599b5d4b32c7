package jp.co.ixnerex.toolbox.preference;

import android.preference.PreferenceActivity;

/**
 * The base of the app's settings screens; they fill it with addPreferencesFromResource.
 */
public class BasePreferenceActivity extends PreferenceActivity {
}

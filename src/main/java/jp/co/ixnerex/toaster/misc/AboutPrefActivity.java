/*
 * Builds the about screen in code rather than from XML. It holds one preference whose title is the
 * application label and whose summary is the installed version name, and that screen becomes the
 * activity's content.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import jp.co.ixnerex.toolbox.preference.BasePreferenceActivity;

/**
 * 「情報」画面: アプリ名とバージョンを表示する
 */
public class AboutPrefActivity extends BasePreferenceActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
    Preference version = new Preference(this);
    version.setTitle(getApplicationInfo().loadLabel(getPackageManager()));
    try {
      // Flags 0 asks for no extra package details, since only versionName is read; if the lookup
      // throws, the summary is simply left unset.
      version.setSummary(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // own package: always found
    }
    screen.addPreference(version);
    setPreferenceScreen(screen);
  }
}

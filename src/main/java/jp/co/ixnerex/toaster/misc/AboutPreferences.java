package jp.co.ixnerex.toaster.misc;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.preference.BasePreferenceActivity;

import scala.ac;

/**
 * 「情報」設定画面の制御
 */
public final class AboutPreferences extends ActivityScope<AboutPrefActivity> {
  public static AboutPreferences MODULE$ = null;
  
  private final int aboutCategoryKey;
  
  static {
    new AboutPreferences();
  }
  
  private AboutPreferences() {
    super(activityTag());
    
    MODULE$ = this;
    
    this.aboutCategoryKey = ResourceIds.string.preference_key_category_about;
  }
  
  // Builds the activity tag and loads the component lookup before the superclass is set up
  private static scala.d.i<AboutPrefActivity> activityTag() {
    scala.d.i<AboutPrefActivity> tag = scala.d.l.a(AboutPrefActivity.class);
    
    ComponentLookup.ensureLoaded();
    
    return tag;
  }
  
// ------------------------------------------------------------------------------------------------

  public final void setupPreferences(BasePreferenceActivity fragment) {
    fragment.addPreferencesFromResource(ResourceIds.xml.pref_cat_about);
    
    ac.a(fragment.getPreferenceScreen().findPreference(fragment.getString(aboutCategoryKey))).g(new AboutIntentListener(fragment));
  }
}

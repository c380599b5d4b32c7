/*
 * Singleton for the about settings: the static block creates the one instance, whose constructor
 * publishes it in MODULE$ and keeps the category key's resource id. setupPreferences adds the
 * about XML to a preference activity and attaches AboutIntentListener to its category preference.
 * init and showAbout both only call the inherited launch.
 */
package jp.co.ixnerex.toaster.misc;

import android.app.Activity;
import android.content.Context;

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
    
    // Holds a string resource id, not the key text; setupPreferences resolves it with getString on
    // each call.
    this.aboutCategoryKey = ResourceIds.string.preference_key_category_about;
  }
  
  // Builds the activity tag and loads the component lookup before the superclass is set up
  private static scala.d.i<AboutPrefActivity> activityTag() {
    scala.d.i<AboutPrefActivity> tag = scala.d.l.a(AboutPrefActivity.class);
    
    ComponentLookup.lookup();
    
    return tag;
  }
  
// ------------------------------------------------------------------------------------------------

  public final void setupPreferences(BasePreferenceActivity fragment) {
    fragment.addPreferencesFromResource(ResourceIds.xml.pref_cat_about);
    
    // The key is looked up among the preferences just added from pref_cat_about, so the XML must
    // be added first.
    ac.a(fragment.getPreferenceScreen().findPreference(fragment.getString(aboutCategoryKey))).g(new AboutIntentListener(fragment));
  }

  /** 「情報」画面を開く */
  public final void init(Context context) {
    launch(context);
  }

  public final void showAbout(Activity activity) {
    launch(activity);
  }
}

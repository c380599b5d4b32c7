/*
 * Listener for the about category preference that sets the preference's intent to one converted by
 * IntentConversions from AboutPreferences' builder.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.Context;
import android.preference.Preference;

import jp.co.ixnerex.toolbox.dialog.launch.IntentConversions;
import jp.co.ixnerex.toolbox.preference.BasePreferenceActivity;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final class AboutIntentListener extends f implements ap {
  private final BasePreferenceActivity fragment;
  
  public AboutIntentListener(BasePreferenceActivity fragment) {
    super();
    
    this.fragment = fragment;
  }
  
  @Override
  public final Object apply(Object v1) {
    return apply((Preference) v1);
  }
  
  private x apply(Preference it) {
    // The held activity serves as the builder's Context, and the preference is changed in place;
    // the return value is always the fixed x.a.
    it.setIntent(IntentConversions.toIntent(AboutPreferences.MODULE$.builder((Context) fragment)));
    
    return x.a;
  }
}

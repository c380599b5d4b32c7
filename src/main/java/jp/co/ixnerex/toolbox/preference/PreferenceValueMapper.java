/*
 * Takes a Preference that was found, passes it to DialogRegistry.MODULE$.of, applies castTo with
 * the keys from the owning PreferenceLookupByKeys, and hands a PreferenceCast to the result's a
 * method.
 */
package jp.co.ixnerex.toolbox.preference;

import android.preference.Preference;

import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class PreferenceValueMapper extends AbstractFunction1<Preference, Object> implements Serializable {
  /**
   * The keys are reached through keyToPreference.lookup, so this mapper depends on that chain of
   * owners.
   */
  private final KeyToPreference keyToPreference;

  public PreferenceValueMapper(KeyToPreference keyToPreference) {
    super();
    this.keyToPreference = keyToPreference;
  }

  @Override
  public final Object apply(final Preference preference) {
    return DialogRegistry.MODULE$.of(preference).castTo(this.keyToPreference.lookup.keys).a(new PreferenceCast());
  }
}

/*
 * Maps one key to a result by finding it in the group held by the owning PreferenceLookupByKeys
 * and passing any preference found to PreferenceValueMapper.
 */
package jp.co.ixnerex.toolbox.preference;

import scala.Option$;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class KeyToPreference extends AbstractFunction1<String, Object> implements Serializable {
  /**
   * Package-visible so that PreferenceValueMapper can reach lookup.keys through it.
   */
  final PreferenceLookupByKeys lookup;

  public KeyToPreference(PreferenceLookupByKeys lookup) {
    super();
    this.lookup = lookup;
  }

  @Override
  public final Object apply(String key) {
    // A key without a matching preference yields an empty result.
    return Option$.MODULE$.a(Option$.MODULE$.a(lookup.wrapper.group.findPreference(key)).b(new PreferenceValueMapper(this)));
  }
}

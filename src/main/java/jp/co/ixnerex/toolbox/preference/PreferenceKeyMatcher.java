/*
 * Tests a Preference's key against the stored key by wrapping p.getKey() and passing
 * KeyEqualsPredicate(this) to its e method.
 */
package jp.co.ixnerex.toolbox.preference;

import android.preference.Preference;

import scala.Option$;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class PreferenceKeyMatcher extends AbstractFunction1<Preference, Object> implements Serializable {
  /**
   * Public because KeyEqualsPredicate reads it back from this matcher.
   */
  public final String key;

  public PreferenceKeyMatcher(String key) {
    super();
    this.key = key;
  }

  @Override
  public final Object apply(Preference p) {
    return Option$.MODULE$.a(p.getKey()).e(new KeyEqualsPredicate(this));
  }
}

/*
 * Null-aware comparison of a key against the key held by the given PreferenceKeyMatcher; the
 * Boolean result is returned as Object.
 */
package jp.co.ixnerex.toolbox.preference;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class KeyEqualsPredicate extends AbstractFunction1<Object, Object> implements Serializable {
  private final PreferenceKeyMatcher matcher;

  public KeyEqualsPredicate(PreferenceKeyMatcher matcher) {
    super();
    this.matcher = matcher;
  }

  @Override
  public final Object apply(Object key) {
    String expectedKey = this.matcher.key;
    boolean matches;
    // A null expected key matches only a null key, and a non-null one uses equals: an expected
    // "theme" matches "theme" but not null.
    if (expectedKey == null) {
      if (key == null) {
        matches = true;
        return matches;
      }
    } else if (expectedKey.equals(key)) {
      matches = true;
      return matches;
    }

    matches = false;
    return matches;
  }
}

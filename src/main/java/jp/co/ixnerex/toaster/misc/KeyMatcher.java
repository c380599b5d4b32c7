/*
 * Predicate that tests a string for equality with the stored key, where null matches only null.
 */
package jp.co.ixnerex.toaster.misc;

import scala.ap;
import scala.e.f;

public final class KeyMatcher extends f implements ap {
  private final String expected;
  
  public KeyMatcher(String expected) {
    super();
    
    this.expected = expected;
  }
  
  @Override
  public final Object apply(Object v1) {
    return apply((String) v1);
  }
  
  private boolean apply(String key) {
    return key == null ? expected == null : key.equals(expected);
  }
}

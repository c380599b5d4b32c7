/*
 * Tests whether a string, once lowercased, contains the query held by the given MatchFunction,
 * which doFilter has already lowercased.
 */
package jp.co.ixnerex.toolbox.scala.widget;

import scala.ap;
import scala.e.f;

public final class ContainsPredicate extends f implements ap {
  private final MatchFunction matchFunction;

  public ContainsPredicate(MatchFunction matchFunction) {
    super();
    this.matchFunction = matchFunction;
  }

  @Override
  public final Object apply(Object _v1) {
    String text = (String) _v1;
    // indexOf gives -1 when absent, e.g. "Tokyo" becomes "tokyo", which contains "ky" at 2; an
    // empty query matches any text, since indexOf gives 0.
    boolean result = text.toLowerCase().indexOf(matchFunction.query) >= 0;
    return result;
  }
}

/*
 * Character predicate that is true for anything but '='; PairSplitter uses it to cut off the key.
 */
package jp.co.ixnerex.toaster.misc;

import scala.ap;
import scala.e.f;
import scala.e.y;

public final class NotEqualsSign extends f<Object, Object> implements ap {
  public NotEqualsSign() {
    super();
  }
  
  @Override
  public final Object apply(Object v1) {
    return apply(y.b(v1));
  }
  
  private boolean apply(char ch) {
    return ch != '=';
  }
}

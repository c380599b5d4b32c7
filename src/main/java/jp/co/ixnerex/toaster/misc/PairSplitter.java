/*
 * Turns one query piece into a pair of the raw text and a (key, value) pair, e.g. "uri=x" gives
 * ("uri=x", ("uri", "=x")).
 */
package jp.co.ixnerex.toaster.misc;

import scala.ah;
import scala.ap;
import scala.aw;
import scala.az;
import scala.collection.ag;
import scala.collection.immutable.an;
import scala.e.f;
import scala.z;

public final class PairSplitter extends f implements ap {
  @Override
  public final Object apply(Object v1) {
    return apply((String) v1);
  }
  
  // Splits "key=value" before the first '='; the value part keeps its leading '='
  private aw apply(String pair) {
    aw split = ag.e(new an(ah.a(pair)), new NotEqualsSign());
    
    if (split == null) {
      throw new z(split);
    }
    
    String key = (String) split.d();
    String value = (String) split.e();
    
    aw keyValue = (aw) new az<>(split, key, value).a;
    
    return new aw<>(pair, keyValue);
  }
}

/*
 * Accepts a split pair only when its value part, which still starts with '=', is longer than one
 * character. For example, "uri=" with value "=" fails and "uri=x" passes; a null pair throws z.
 */
package jp.co.ixnerex.toaster.misc;

import scala.ah;
import scala.ap;
import scala.aw;
import scala.collection.immutable.an;
import scala.e.f;
import scala.z;

public final class PairValidator extends f implements ap {
  public PairValidator() {
    super();
  }
  
  @Override
  public final Object apply(Object v1) {
    return apply((aw) v1);
  }
  
  private boolean apply(aw p1) {
    if (p1 != null) {
      aw p2 = (aw) p1.e();
      
      if (p2 != null) {
        String param = (String) p2.e();
        
        return 1 < new an(ah.a(param)).length();
      }
    }
    
    throw new z(p1);
  }
}

/*
 * Builds the entry for one known parameter: the matched name paired, through ag.d.a, with its
 * value decoded by ValueDecoder. The pair field holds the value text, still with its leading '='.
 */
package jp.co.ixnerex.toaster.misc;

import jp.co.ixnerex.toolbox.codec.ValueDecoder;

import scala.ag;
import scala.ah;
import scala.ap;
import scala.collection.immutable.an;
import scala.e.f;

public final class ParamValueMapper extends f implements ap {
  private final String pair;
  
  public ParamValueMapper(String pair) {
    super();
    
    this.pair = pair;
  }
  
  @Override
  public final Object apply(Object v1) {
    return apply((String) v1);
  }
  
  // Pairs the key with the decoded value, dropping the leading '='
  private Object apply(String param) {
    return ag.d.a(ah.c(param), ValueDecoder.INSTANCE.decode((String) scala.collection.ag.b(new an(ah.a(pair)), 1)));
  }
}

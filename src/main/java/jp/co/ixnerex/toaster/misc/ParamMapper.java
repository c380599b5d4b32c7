/*
 * For a (raw, (key, value)) pair, searches LinkConstants.paramNames with KeyMatcher for the key
 * and maps the match through ParamValueMapper, which decodes the value. The result is wrapped with
 * ac.a, and null input throws z.
 */
package jp.co.ixnerex.toaster.misc;

import scala.ac;
import scala.ap;
import scala.aw;
import scala.e.f;
import scala.z;

public final class ParamMapper extends f implements ap {
  public ParamMapper() {
    super();
  }
  
  @Override
  public final Object apply(Object v1) {
    return apply((aw) v1);
  }
  
  private Object apply(aw param) {
    if (param != null) {
      aw p2 = (aw) param.e();
      
      if (p2 != null) {
        String key = (String) p2.d();
        String value = (String) p2.e();
        
        return  ac.a(LinkOpener.LinkConstants.MODULE$.paramNames.d(new KeyMatcher(key)).a(new ParamValueMapper(value)));
      }
    }
    
    throw new z(param);
  }
}

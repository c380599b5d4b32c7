/*
 * Given the parsed parameter map, takes its "package" entry and passes it, with the whole map, to
 * BrowserIntentBuilder; the result is always x.a.
 */
package jp.co.ixnerex.toaster.misc;

import scala.ap;
import scala.collection.immutable.u;
import scala.e.f;
import scala.e.x;

public final class LinkRouter extends f implements ap {
  final LinkOpener opener;
  
  public LinkRouter(LinkOpener opener) {
    super();
    
    this.opener = opener;
  }
  
  @Override
  public final Object apply(Object v1) {
    return apply((u) v1);
  }
  
  private x apply(u params) {
    params.e(LinkOpener.LinkConstants.MODULE$.packageParam).g(new BrowserIntentBuilder(this, params));
    
    return x.a;
  }
}

package jp.co.ixnerex.toaster.misc;

import scala.ah;
import scala.ap;
import scala.aw;
import scala.collection.immutable.u;
import scala.e.f;

public final class QueryParser extends f implements ap {
  public QueryParser() {
    super();
  }
  
  @Override
  public final Object apply(Object v1) {
    return apply((String) v1);
  }
  
  // Splits the ';'-separated query into key/value pairs and keeps the known parameters as a map
  private u apply(String query) {
    aw[] pairs = (aw[]) ah.b((Object[]) ah.b((Object[]) query.split(";")).b(new PairSplitter(), scala.a_2.a(scala.d.f.MODULE$.a(aw.class)))).i(new PairValidator()).c(new ParamMapper(), scala.a_2.a(scala.d.f.MODULE$.a(aw.class)));
    
    return (u) ah.MODULE$.a.a(ah.a((Object[]) pairs));
  }
}

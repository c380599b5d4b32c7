package jp.co.ixnerex.toaster.news.feed;

import scala.ap;
import scala.e.s;
import scala.g.b_2;

public final class SuccessExtractor extends s implements ap {

  @Override
  public final Object applyOrElse(Object value, scala.l fallback) {
    final b_2 either = ((b_2)value);
    Object result;

    if (either instanceof scala.g.i) {

      final scala.g.i success = ((scala.g.i)either);

      result = ((NewsEntry)success.a);
    }
    else {
      result = fallback.apply(either);
    }
    return result;
  }

  @Override
  public final boolean isDefinedAt(Object x) {
    return ((b_2)x) instanceof scala.g.i;
  }
}

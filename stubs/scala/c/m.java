// Stands in for scala.math.Ordering$ (static forwarders): by, fromLessThan, Option, Tuple2.
package scala.c;

import scala.ab;
import scala.aw;

public final class m {
  private m() {
  }

  // by(f)(ord)
  public static <T, S> l<T> a(final scala.l<T, S> f, final l<? super S> ord) {
    return new l<T>() {
      @Override
      public int compare(T x, T y) {
        return ord.compare(f.apply(x), f.apply(y));
      }
    };
  }

  // fromLessThan
  public static <T> l<T> a(final scala.u<T, T, ?> lt) {
    return new l<T>() {
      @Override
      public int compare(T x, T y) {
        return (Boolean) lt.a(x, y) ? -1 : (Boolean) lt.a(y, x) ? 1 : 0;
      }
    };
  }

  // Option(ord): None first
  public static <T> l<ab<T>> a(final l<? super T> ord) {
    return new l<ab<T>>() {
      @Override
      public int compare(ab<T> x, ab<T> y) {
        return x.d() ? (y.d() ? 0 : -1) : y.d() ? 1 : ord.compare(x.e(), y.e());
      }
    };
  }

  // Tuple2(ord1, ord2)
  public static <A, B> l<aw<A, B>> a(final l<? super A> ord1, final l<? super B> ord2) {
    return new l<aw<A, B>>() {
      @Override
      public int compare(aw<A, B> x, aw<A, B> y) {
        int c = ord1.compare(x.d(), y.d());
        return c != 0 ? c : ord2.compare(x.e(), y.e());
      }
    };
  }
}

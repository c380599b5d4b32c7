// Stands in for scala.Function1$class (trait implementation bodies of Function1): the specialised
// apply$mcXY$sp forms box the argument, call apply and unbox the result.
package scala;

import scala.e.y;

public final class m {
  private m() {
  }

  public static boolean a(l f, double v) {
    return y.a(f.apply(v));
  }

  public static double b(l f, double v) {
    return y.h(f.apply(v));
  }

  public static float c(l f, double v) {
    return y.g(f.apply(v));
  }

  public static int d(l f, double v) {
    return y.e(f.apply(v));
  }

  public static long e(l f, double v) {
    return y.f(f.apply(v));
  }

  public static void f(l f, int v) {
    f.apply(v);
  }

  public static void f(l f, double v) {
    f.apply(v);
  }

  // compose
  public static <A, B, C> l<A, C> a(l<B, C> f, l<A, B> g) {
    return new Composed<A, B, C>(f, g);
  }

  private static final class Composed<A, B, C> extends scala.runtime.AbstractFunction1<A, C> {
    private final l<B, C> f;
    private final l<A, B> g;

    Composed(l<B, C> f, l<A, B> g) {
      this.f = f;
      this.g = g;
    }

    @Override
    public C apply(A x) {
      return f.apply(g.apply(x));
    }
  }
}

// Stands in for scala.runtime.AbstractPartialFunction (real name); base of scala.e.s and scala.e.t as well.
// Subclasses override applyOrElse in its Function1 form or in its scala.l form.
package scala.runtime;

import scala.ab;
import scala.af;
import scala.l;

public abstract class AbstractPartialFunction<A, B> implements scala.Function1<A, B>, scala.ad<A, B> {
  @Override
  public B apply(A x) {
    return (B) applyOrElse(x, (scala.Function1) af.c);
  }

  public <A1 extends A, B1> B1 applyOrElse(A1 x, scala.Function1<A1, B1> dflt) {
    return applyOrElse(x, (l<A1, B1>) dflt);
  }

  @Override
  public <A1 extends A, B1> B1 applyOrElse(A1 x, l<A1, B1> dflt) {
    return isDefinedAt(x) ? (B1) apply(x) : dflt.apply(x);
  }

  @Override
  public l<A, ab<B>> lift() {
    return af.a(this);
  }

  @Override
  public String toString() {
    return "<function1>";
  }
}

// Stands in for scala.Option$ (real name): Option.apply and option2Iterable.
package scala;

public final class Option$ {
  public static final Option$ MODULE$ = new Option$();

  private Option$() {
  }

  public <A> ab<A> apply(Object x) {
    return ac.a(x);
  }

  public <A> ab<A> a(Object x) {
    return ac.a(x);
  }

  public <A> scala.collection.immutable.o<A> a(Option<A> x) {
    return ac.a(x);
  }
}

// Stands in for scala.Option$ (obfuscated name): Option.apply and option2Iterable.
package scala;

public final class ac {
  public static final ac MODULE$ = new ac();

  private ac() {
  }

  public static <A> ab<A> a(Object x) {
    return x == null ? (ab<A>) (ab) aa.MODULE$ : new aq<A>((A) x);
  }

  // option2Iterable: no element or the one value
  public static <A> scala.collection.immutable.o<A> a(Option<A> x) {
    return scala.collection.immutable.o.of(x.d() ? java.util.Collections.<A>emptyList() : java.util.Collections.singletonList(x.e()));
  }
}

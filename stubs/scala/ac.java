// Stands in for scala.Option$ (obfuscated name): Option.apply.
package scala;

public final class ac {
  public static final ac MODULE$ = new ac();

  private ac() {
  }

  public static <A> ab<A> a(Object x) {
    return x == null ? (ab<A>) (ab) aa.MODULE$ : new aq<A>((A) x);
  }
}

// Stands in for scala.Some (obfuscated name).
package scala;

public class aq<A> extends ab<A> {
  public final A a;

  public aq(A a) {
    this.a = a;
  }

  @Override
  public boolean d() {
    return false;
  }

  @Override
  public A e() {
    return a;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof aq && java.util.Objects.equals(a, ((aq) o).a);
  }

  @Override
  public int hashCode() {
    // Scala's Some hashes its product with MurmurHash3, not with the value's own hash.
    return java.util.Objects.hashCode(a);
  }

  @Override
  public String toString() {
    return "Some(" + a + ")";
  }
}

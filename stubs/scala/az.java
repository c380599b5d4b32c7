// Stands in for scala.Tuple3.
package scala;

public final class az<A, B, C> implements java.io.Serializable {
  public final A a;
  public final B b;
  public final C c;

  public az(A a, B b, C c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof az && java.util.Objects.equals(a, ((az) o).a) && java.util.Objects.equals(b, ((az) o).b) && java.util.Objects.equals(c, ((az) o).c);
  }

  @Override
  public int hashCode() {
    // Scala's Tuple3 uses MurmurHash3 product hashing, so Objects.hash gives other codes.
    return java.util.Objects.hash(a, b, c);
  }

  @Override
  public String toString() {
    return "(" + a + "," + b + "," + c + ")";
  }
}

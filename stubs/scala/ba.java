// Stands in for scala.Tuple4.
package scala;

public final class ba<A, B, C, D> implements java.io.Serializable {
  public final A a;
  public final B b;
  public final C c;
  public final D d;

  public ba(A a, B b, C c, D d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  public boolean equals(Object o) {
    // Fields are compared with Java equals, so 1 and 1L differ here, unlike Scala's == on the
    // fields of Tuple4.
    return o instanceof ba && java.util.Arrays.equals(new Object[] {a, b, c, d}, new Object[] {((ba) o).a, ((ba) o).b, ((ba) o).c, ((ba) o).d});
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(a, b, c, d);
  }

  @Override
  public String toString() {
    return "(" + a + "," + b + "," + c + "," + d + ")";
  }
}

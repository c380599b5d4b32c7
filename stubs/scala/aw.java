// Stands in for scala.Tuple2 (obfuscated name).
package scala;

public class aw<A, B> implements java.io.Serializable {
  private final A _1;
  private final B _2;

  public aw(A _1, B _2) {
    this._1 = _1;
    this._2 = _2;
  }

  // _1
  public A d() {
    return _1;
  }

  // _2
  public B e() {
    return _2;
  }

  // _1$mcZ$sp
  public boolean f() {
    return (Boolean) _1;
  }

  // _1$mcI$sp
  public int g() {
    return (Integer) _1;
  }

  // _2$mcZ$sp
  public boolean h() {
    return (Boolean) _2;
  }

  // _2$mcI$sp
  public int i() {
    return (Integer) _2;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof aw && java.util.Objects.equals(_1, ((aw) o)._1) && java.util.Objects.equals(_2, ((aw) o)._2);
  }

  @Override
  public int hashCode() {
    // Scala's Tuple2 hashes its elements with MurmurHash3, so these codes differ from Scala's.
    return java.util.Objects.hash(_1, _2);
  }

  @Override
  public String toString() {
    return "(" + _1 + "," + _2 + ")";
  }
}

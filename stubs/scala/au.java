// Stands in for scala.Symbol: an interned name.
package scala;

public final class au implements java.io.Serializable {
  public final String a;

  au(String a) {
    this.a = a;
  }

  @Override
  public String toString() {
    return "'" + a;
  }
}

// Stands in for scala.runtime.IntRef: a mutable int cell (a = elem).
package scala.e;

public final class aa implements java.io.Serializable {
  public int a;

  public aa(int a) {
    this.a = a;
  }

  // create
  public static aa a(int a) {
    return new aa(a);
  }
}

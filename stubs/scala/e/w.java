// Stands in for scala.runtime.BooleanRef: a mutable boolean cell (a = elem).
package scala.e;

public final class w implements java.io.Serializable {
  public boolean a;

  public w(boolean a) {
    this.a = a;
  }
}

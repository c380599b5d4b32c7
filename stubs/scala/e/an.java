// Stands in for scala.runtime.VolatileByteRef: a mutable byte cell (a = elem), bits of local lazy vals.
package scala.e;

public final class an implements java.io.Serializable {
  public volatile byte a;

  public an(byte a) {
    this.a = a;
  }

  // create(0)
  public static an a() {
    return new an((byte) 0);
  }
}

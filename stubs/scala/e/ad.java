// Stands in for scala.runtime.NonLocalReturnControl: carries a return value (b) out to the frame that
// owns the key (a). Not generic: Java has no generic Throwables.
package scala.e;

public class ad extends RuntimeException {
  public final Object a;
  public final Object b;

  public ad(Object a, Object b) {
    super(null, null, false, false);
    this.a = a;
    this.b = b;
  }
}

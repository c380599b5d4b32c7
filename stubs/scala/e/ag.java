// Stands in for scala.runtime.ObjectRef: a mutable cell (a = elem).
package scala.e;

public final class ag<T> implements java.io.Serializable {
  public T a;

  public ag(T a) {
    this.a = a;
  }

  // zero
  public static <T> ag<T> a() {
    return new ag<T>(null);
  }

  // create
  public static <T> ag<T> a(T a) {
    return new ag<T>(a);
  }

  @Override
  public String toString() {
    return String.valueOf(a);
  }
}

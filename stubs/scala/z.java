// Stands in for scala.MatchError.
package scala;

public final class z extends RuntimeException {
  public z(Object obj) {
    super(obj == null ? "null" : obj + " (of class " + obj.getClass().getName() + ")");
  }
}

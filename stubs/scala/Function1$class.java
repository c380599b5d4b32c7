// Stands in for scala.Function1$class (real name); same bodies as scala.m.
package scala;

public final class Function1$class {
  private Function1$class() {
  }

  public static void f(l f, int v) {
    m.f(f, v);
  }
}

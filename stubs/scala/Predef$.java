// Stands in for scala.Predef$ (real name): assert and the $conforms evidence.
package scala;

public final class Predef$ {
  public static final Predef$ MODULE$ = new Predef$();
  public final ag.b d = ah.d;

  private Predef$() {
  }

  // assert
  public void a(boolean assertion) {
    ah.a(assertion);
  }
}

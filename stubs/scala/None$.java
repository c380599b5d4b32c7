// Stands in for scala.None$ (real name); one type with scala.aa.
package scala;

public final class None$ extends aa {
  public static final None$ MODULE$ = new None$();

  private None$() {
  }
}

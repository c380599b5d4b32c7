// Stands in for scala.Some (real name); one type with scala.aq.
package scala;

public final class Some<A> extends aq<A> {
  public Some(A a) {
    super(a);
  }
}

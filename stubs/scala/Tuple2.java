// Stands in for scala.Tuple2 (real name); one type with scala.aw.
package scala;

public final class Tuple2<A, B> extends aw<A, B> {
  public Tuple2(A _1, B _2) {
    super(_1, _2);
  }

  public A _1() {
    return d();
  }

  public B _2() {
    return e();
  }
}

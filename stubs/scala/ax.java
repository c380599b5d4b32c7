// Stands in for scala.Tuple2$mcII$sp (pair of ints).
package scala;

public final class ax extends aw<Object, Object> {
  public ax(int _1, int _2) {
    super(_1, _2);
  }
}

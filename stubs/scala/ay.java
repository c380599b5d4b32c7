// Stands in for scala.Tuple2$mcZZ$sp (pair of booleans).
package scala;

public final class ay extends aw<Object, Object> {
  public ay(boolean _1, boolean _2) {
    super(_1, _2);
  }
}

// Stands in for scala.runtime.AbstractFunction2$mcIII$sp (function2 of ints to int).
package scala.e;

public abstract class o extends n<Object, Object, Object> {
  public abstract int a(int v1, int v2);

  @Override
  public Object a(Object v1, Object v2) {
    return a(y.e(v1), y.e(v2));
  }
}

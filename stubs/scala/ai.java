// Stands in for scala.Product (obfuscated name).
package scala;

public interface ai {
  int N_();

  String P_();

  Object a(int n);

  boolean a_(Object that);

  scala.collection.aw<Object> c();
}

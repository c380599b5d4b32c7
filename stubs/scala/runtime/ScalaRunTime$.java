// Stands in for scala.runtime.ScalaRunTime$ (real name): the case-class helpers over scala.Product.
package scala.runtime;

import scala.Product;

public final class ScalaRunTime$ {
  public static final ScalaRunTime$ MODULE$ = new ScalaRunTime$();

  private ScalaRunTime$() {
  }

  public String _toString(Product p) {
    StringBuilder sb = new StringBuilder(p.productPrefix()).append('(');
    for (int i = 0; i < p.productArity(); i++) {
      sb.append(i == 0 ? "" : ",").append(p.productElement(i));
    }
    return sb.append(')').toString();
  }

  /**
   * Unlike Scala's productHash, which is built on MurmurHash3, this starts from the prefix's
   * hashCode and mixes in each element by multiplying by 31, so its values differ from Scala's.
   */
  public int _hashCode(Product p) {
    int h = p.productPrefix().hashCode();
    for (int i = 0; i < p.productArity(); i++) {
      h = scala.e.am.a(h, scala.e.am.a(p.productElement(i)));
    }
    return scala.e.am.a(h ^ p.productArity());
  }

  public scala.collection.Iterator<Object> typedProductIterator(final Product p) {
    return new scala.collection.Iterator<Object>() {
      private int i;

      @Override
      public boolean hasNext() {
        return i < p.productArity();
      }

      @Override
      public Object next() {
        return p.productElement(i++);
      }
    };
  }
}

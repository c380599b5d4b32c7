// Stands in for scala.Array$: canBuildFrom, apply and unapplySeq.
package scala;

import java.lang.reflect.Array;

public final class a_2 {
  public static final a_2 MODULE$ = new a_2();

  private a_2() {
  }

  // canBuildFrom(tag): the builders of this tree make arrays of the runtime class of the tag they get
  public static <T> scala.d.b<T> a(scala.d.b<T> tag) {
    return tag;
  }

  // apply(xs)(tag): an array of the tag's class
  public static Object a(scala.collection.aa<?> xs, scala.d.b<?> tag) {
    java.util.ArrayList<Object> list = new java.util.ArrayList<Object>();
    for (Object x : xs) {
      list.add(x);
    }
    Object array = Array.newInstance(tag.b(), list.size());
    for (int i = 0; i < list.size(); i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  // unapplySeq
  public static <A> ab<scala.collection.c.bm<A>> a(A[] xs) {
    return xs == null ? (ab) aa.MODULE$ : new aq<scala.collection.c.bm<A>>(new scala.collection.c.bm<A>(xs));
  }
}

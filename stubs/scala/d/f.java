// Stands in for scala.reflect.ClassTag$: ClassTag.apply and the tags of Char, Int, Long, Object.
package scala.d;

public final class f {
  public static final f MODULE$ = new f();
  public final b<Object> c_3 = new a_2<Object>(char.class);
  public final b<Object> d = new a_2<Object>(int.class);
  public final b<Object> e = new a_2<Object>(long.class);
  public final b<Object> j = new a_2<Object>(Object.class);

  private f() {
  }

  public <T> b<T> a(Class<T> c) {
    return new a_2<T>(c);
  }
}

// Stands in for scala.reflect.ClassTag$ (real name): ClassTag.apply.
package scala.reflect;

public final class ClassTag$ {
  public static final ClassTag$ MODULE$ = new ClassTag$();

  private ClassTag$() {
  }

  public <T> ClassTag<T> apply(Class<T> c) {
    return (ClassTag<T>) scala.d.f.MODULE$.a(c);
  }
}

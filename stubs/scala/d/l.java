// Stands in for scala.reflect.ManifestFactory$: classType, singleType and the Int manifest.
package scala.d;

public final class l {
  public static final l MODULE$ = new l();
  public static final a_2 d = new a_2<Integer>(int.class);

  private l() {
  }

  // classType
  public static <T> i<T> a(Class<T> c) {
    return new a_2<T>(c);
  }

  // singleType (the manifest of value.type)
  public static <T> i<T> a(Object value) {
    return new a_2<T>(value.getClass());
  }

  // classType(prefix, clazz, args)
  public static <T> i<T> a(i<?> prefix, Class<T> c, scala.collection.aa<?> args) {
    return new a_2<T>(c);
  }
}

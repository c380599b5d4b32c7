// Stands in for scala.reflect.ClassTag (obfuscated name): b() is runtimeClass.
package scala.d;

public interface b<T> extends java.io.Serializable {
  Class<?> b();
}

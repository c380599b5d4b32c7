// Stands in for scala.reflect.AnyValManifest: a manifest of one runtime class.
package scala.d;

public final class a_2<T> implements i<T> {
  private final Class<?> runtimeClass;

  a_2(Class<?> runtimeClass) {
    this.runtimeClass = runtimeClass;
  }

  @Override
  public Class<?> b() {
    return runtimeClass;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof a_2 && runtimeClass == ((a_2) o).runtimeClass;
  }

  @Override
  public int hashCode() {
    return runtimeClass.hashCode();
  }

  @Override
  public String toString() {
    // Gives the Java name, int, where Scala prints Int.
    return runtimeClass.getName();
  }
}

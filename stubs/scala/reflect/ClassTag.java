// Stands in for scala.reflect.ClassTag (real name).
package scala.reflect;

public interface ClassTag<T> extends scala.d.b<T> {
}

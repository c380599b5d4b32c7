// Stands in for scala.reflect.Manifest.
package scala.d;

public interface i<T> extends scala.reflect.ClassTag<T> {
}

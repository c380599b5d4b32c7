// Stands in for scala.xml.factory.XMLLoader.
package scala.xml.a;

public interface b<T> {
    /** load(stream) */
    T a(java.io.InputStream in);

    /** load(file) */
    T a(java.io.File file);
}

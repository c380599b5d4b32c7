// Stands in for scala.util.parsing.input.Reader.
package scala.g.d.b;

public abstract class h<T> {
    /** The element at this position. */
    public abstract T first();

    /** The reader past the first element. */
    public abstract h<T> rest();

    public abstract boolean atEnd();

    public abstract int offset();
}

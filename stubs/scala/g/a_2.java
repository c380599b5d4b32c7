// Stands in for scala.util.DynamicVariable.
package scala.g;

/**
 * Read-only here, unlike Scala's withValue.
 */
public class a_2<T> {
    private final InheritableThreadLocal<T> value;

    public a_2(final T init) {
        value = new InheritableThreadLocal<T>() {
            @Override
            protected T initialValue() {
                return init;
            }
        };
    }

    /** value */
    public T a() {
        return value.get();
    }
}

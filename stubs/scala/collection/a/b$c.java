// Stands in for the closure of scala.collection.convert.DecorateAsScala.iterableAsScalaIterableConverter:
// the java.lang.Iterable as a Scala collection.
package scala.collection.a;

public final class b$c implements scala.f_2<scala.collection.immutable.o<Object>> {
    private final java.lang.Iterable<?> xs;

    public b$c(java.lang.Iterable<?> xs) {
        this.xs = xs;
    }

    @Override
    public scala.collection.immutable.o<Object> apply() {
        return scala.collection.immutable.o.of(scala.collection.immutable.o.<Object>javaList(xs));
    }
}

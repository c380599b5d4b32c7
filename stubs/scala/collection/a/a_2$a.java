// Stands in for the closure of scala.collection.convert.DecorateAsJava.seqAsJavaListConverter:
// the buffer as a java.util.List.
package scala.collection.a;

public final class a_2$a implements scala.f_2<java.util.List<Object>> {
    private final scala.collection.c.o<?> buffer;

    public a_2$a(scala.collection.c.o<?> buffer) {
        this.buffer = buffer;
    }

    @Override
    public java.util.List<Object> apply() {
        return g.<Object>a(buffer);
    }
}

// Stands in for the closure of scala.collection.convert.DecorateAsJava.mapAsJavaMapConverter:
// the map as a java.util.Map.
package scala.collection.a;

public final class a_2$b implements scala.f_2<java.util.Map<Object, Object>> {
    private final scala.collection.immutable.u<?, ?> map;

    public a_2$b(scala.collection.immutable.u<?, ?> map) {
        this.map = map;
    }

    @Override
    public java.util.Map<Object, Object> apply() {
        // This copies the entries in iteration order, where Scala's asJava gives a live view over
        // the map.
        java.util.LinkedHashMap<Object, Object> out = new java.util.LinkedHashMap<Object, Object>();
        for (scala.aw<?, ?> entry : map) {
            out.put(entry.d(), entry.e());
        }
        return out;
    }
}

// Stands in for scala.collection.immutable.Map$ (companion).
package scala.collection.immutable;

public final class v {
    public static final v MODULE$ = new v();

    /** Map(pairs: _*); a later pair for the same key wins. */
    public u a(scala.collection.aa<?> pairs) {
        java.util.LinkedHashMap<Object, Object> map = new java.util.LinkedHashMap<Object, Object>();
        for (Object pair : pairs) {
            map.put(((scala.aw<?, ?>) pair).d(), ((scala.aw<?, ?>) pair).e());
        }
        return new HashMap<Object, Object>(map);
    }
}

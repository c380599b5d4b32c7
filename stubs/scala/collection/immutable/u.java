// Stands in for scala.collection.immutable.Map.
package scala.collection.immutable;

public interface u<K, V> extends scala.collection.ah<scala.aw<K, V>> {
    /** get */
    scala.ab<V> e(Object key);

    /** updated(key, value) */
    u<K, V> a(K key, V value);

    /** - key */
    u<K, V> f(Object key);

    /** + (key -> value) */
    default u<K, V> c(scala.aw<K, V> entry) {
        return a(entry.d(), entry.e());
    }

    /** getOrElse(key, default) */
    default <B> B a(Object key, scala.f_2<B> fallback) {
        scala.ab<V> v = e(key);
        return v.d() ? fallback.apply() : (B) v.e();
    }

    /** apply(key) */
    default V apply(Object key) {
        scala.ab<V> v = e(key);
        if (v.d()) {
            throw new java.util.NoSuchElementException("key not found: " + key);
        }
        return v.e();
    }

    /** values */
    default scala.collection.ah<V> w() {
        java.util.ArrayList<V> out = new java.util.ArrayList<V>();
        for (scala.aw<K, V> entry : this) {
            out.add(entry.e());
        }
        // Unlike Scala's values, which is a view over the map, this copies each value into a new
        // list when it is called.
        return o.of(out);
    }
}

// Stands in for scala.collection.immutable.HashMap (never named by the code; what Map(...) builds).
// Keeps insertion order, as Scala's small maps do.
package scala.collection.immutable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HashMap<K, V> implements u<K, V> {
    private final LinkedHashMap<K, V> map;

    public HashMap(LinkedHashMap<K, V> map) {
        this.map = map;
    }

    @Override
    public scala.ab<V> e(Object key) {
        return map.containsKey(key) ? new scala.aq<V>(map.get(key)) : (scala.ab<V>) (scala.ab) scala.aa.MODULE$;
    }

    @Override
    public u<K, V> a(K key, V value) {
        LinkedHashMap<K, V> copy = new LinkedHashMap<K, V>(map);
        copy.put(key, value);
        return new HashMap<K, V>(copy);
    }

    @Override
    public u<K, V> f(Object key) {
        LinkedHashMap<K, V> copy = new LinkedHashMap<K, V>(map);
        copy.remove(key);
        return new HashMap<K, V>(copy);
    }

    @Override
    public java.util.Iterator<scala.aw<K, V>> iterator() {
        java.util.ArrayList<scala.aw<K, V>> pairs = new java.util.ArrayList<scala.aw<K, V>>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            pairs.add(new scala.aw<K, V>(entry.getKey(), entry.getValue()));
        }
        return pairs.iterator();
    }

    @Override
    public int g() {
        return map.size();
    }

    @Override
    public boolean equals(Object that) {
        // Only another HashMap can be equal here, unlike Scala, where any Map with the same
        // entries is equal.
        return that instanceof HashMap && map.equals(((HashMap<?, ?>) that).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return a("Map(", ", ", ")");
    }
}

// Stands in for android.support.v4.util.LruCache: hands on to the platform android.util.LruCache.
package android.support.v4.g;

import android.util.LruCache;

public class g<K, V> {
    private final LruCache<K, V> cache;

    public g(int maxSize) {
        cache = new LruCache<K, V>(maxSize);
    }

    /** get */
    public final V a(K key) { return cache.get(key); }

    /** put */
    public final V a(K key, V value) { return cache.put(key, value); }
}

/*
 * Static helpers. nameOf gives a key's name as its toString, the same text KeyMatcher compares
 * against. wrap builds a MetadataMap over the given key-to-string entries.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.c_2;
import scala.collection.immutable.u;

public final class MetadataKeys {

    public static String nameOf(final c_2.f key) {
        return key.toString();
    }

    public static MetadataMap wrap(final u<c_2.f, String> entries) {
        return new MetadataMap(entries);
    }

    private MetadataKeys() {
        MODULE$ = this;
    }

    public static MetadataKeys MODULE$ = null;

    static {
        new MetadataKeys();
    }

}

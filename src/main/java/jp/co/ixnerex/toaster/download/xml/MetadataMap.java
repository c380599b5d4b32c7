/*
 * Holds string metadata keyed by c_2.f values. get looks a key up in the wrapped entries. toString
 * passes the simple class name followed by "(" as prefix, ", " as separator and ")" as suffix to
 * entries.a. The nested Keys object declares two keys built from the names "post_play_url" and
 * "metadata". EntryMapper and MetadataCodec.serialize go over these keys through Keys.MODULE$.b().
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ab;
import scala.c_2;
import scala.collection.c.bj;
import scala.collection.immutable.u;

public final class MetadataMap {

    public final ab<String> get(final c_2.f key) {
        return entries.e(key);
    }

    @Override
    public final String toString() {
        return entries.a((new bj()).f(getClass().getSimpleName()).f("(").toString(),
                ", ",
                ")");
    }

    private final u<c_2.f, String> entries;

    public MetadataMap(final u<c_2.f, String> entries) {
        this.entries = entries;
    }

    /**
     * Key names here are what ElementMapper writes and what EntryMapper matches on. A tag whose
     * text matches none of them yields no match when parsed.
     */
    public static final class Keys extends c_2 {

        public final c_2.f PostPlayUrl() {
            return PostPlayUrl;
        }

        public final c_2.f Metadata() {
            return Metadata;
        }

        private final c_2.f PostPlayUrl = b("post_play_url");
        private final c_2.f Metadata = b("metadata");

        public Keys() {
            super((byte) 0);
            MODULE$ = this;
        }

        /*
         * Statics
         */

        public static Keys MODULE$ = null;

        static {
            new Keys();
        }
    }

}

/*
 * Stores a composite value as a child Bundle under one key of a parent bundle. encodeNested writes
 * composer.toBundle(value), and decodeNested reads that child back and composes it. Because the
 * child has its own key space, its component keys cannot clash with keys in the parent.
 */
package jp.co.ixnerex.toolbox.bundle;

import android.os.Bundle;

import scala.ab;
import scala.ac;
import scala.ap;

public abstract class BundleNestedCodec {

    //----------------------------------------------------------------
    //
    //  Statics
    //
    //----------------------------------------------------------------

    public static ab decodeNested(final BundleCodecs.BundleComposer composer, final Bundle bundle, final String key) {

        /** Composes the value from the nested bundle. */
        final class ComposeNested extends scala.e.f implements ap {

            @Override
            public Object apply(final Object o) {
                return composer.compose((Bundle) o);
            }
        }
        // getBundle returns null when the key is absent. The result is wrapped by ac.MODULE$.a and
        // mapped through b with ComposeNested, and compose itself returns an ab.
        return ac.MODULE$.a(bundle.getBundle(key)).b(new ComposeNested());
    }

    @SuppressWarnings("unchecked")
    public static void encodeNested(final BundleCodecs.BundleComposer composer, final Bundle bundle, final String key, Object value) {
        // putBundle replaces any entry already stored under key.
        bundle.putBundle(key, composer.toBundle(value));
    }
}

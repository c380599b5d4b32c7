/*
 * Reads a primitive from a Bundle only when the key is present. It wraps the value with
 * ac.MODULE$.a, and returns aa.MODULE$ otherwise.
 */
package jp.co.ixnerex.toolbox.bundle;

import android.os.Bundle;

import scala.aa;
import scala.ab;
import scala.ac;

public abstract class OptionalCodec {

    //----------------------------------------------------------------
    //
    //  Statics
    //
    //----------------------------------------------------------------

    @SuppressWarnings("unchecked")
    public static ab decodeOptional(BundleCodecs.PrimitiveCodecs.TypedCodec codec, Bundle bundle, String key) {
        // containsKey is what separates an absent key from a stored default, because typed getters
        // such as getInt return 0 either way.
        if (bundle.containsKey(key)) {
            return ac.MODULE$.a(codec.read(bundle, key));
        } else {
            return aa.MODULE$;
        }
    }
}

/*
 * Predicate over EntryIndex's (Bundle, index) pair that is true when the index is zero or more, so
 * entries that e reports as negative are rejected. A null pair or a Bundle failing the fromBundle
 * recheck throws z.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.os.Bundle;

import scala.ap;
import scala.aw;
import scala.z;

public final class NonNegativeIndex extends scala.e.f implements ap {

    @Override
    public final Object apply(Object pair) {
        Bundle bundle;
        int index;

        if (pair != null) {
            bundle = (Bundle) ((aw) pair).d();
            index = ((aw) pair).i();

            if (!Sections.PacketCodec.fromBundle(bundle).d()) {
                return Boolean.valueOf(index >= 0);
            }
        }

        throw new z(pair);
    }
}

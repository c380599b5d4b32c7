/*
 * Final mapping step in ItemLookup's chain. It takes EntryIndex's (Bundle, index) pair and returns
 * the int index after rechecking the Bundle with fromBundle's d() test. A null pair, or a Bundle
 * that fails the recheck, throws z with the pair.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.os.Bundle;

import scala.ap;
import scala.aw;
import scala.z;

public final class IndexOf extends scala.e.f implements ap {

    @Override
    public final Object apply(Object pair) {
        Bundle bundle;
        int index;

        if (pair != null) {
            bundle = (Bundle) ((aw) pair).d();
            index = ((aw) pair).i();

            if (!Sections.PacketCodec.fromBundle(bundle).d()) {
                return index;
            }
        }

        throw new z(pair);
    }
}

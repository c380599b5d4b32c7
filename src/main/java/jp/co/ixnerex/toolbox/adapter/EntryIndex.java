/*
 * Mapping step in ItemLookup's chain that decodes the Section carried by a Bundle. It pairs the
 * Bundle with that Section's index in the adapter's entries, and the pair goes on to
 * NonNegativeIndex and IndexOf.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.os.Bundle;

import scala.ab;
import scala.ap;
import scala.aw;
import scala.z;

public final class EntryIndex extends scala.e.f implements ap {

    private final ItemLookup outer;

    public EntryIndex(ItemLookup outer) {
        this.outer = outer;
    }

    @Override
    public final Object apply(Object bu) {
        final Bundle bundle = (Bundle) bu;
        final ab<Sections.Section> section = Sections.PacketCodec.fromBundle(bundle);

        // Uses the same d() test on the fromBundle result that NonEmptyBundle applies earlier in
        // the chain, and throws z with the Bundle when it holds.
        if (section.d()) {
            throw new z(bundle);
        }

        // e gives the Section's index within entries(). A negative value is passed on unchanged
        // for NonNegativeIndex to judge.
        final int index = outer.adapter.entries().e(section.e());
        return new aw<Bundle, Integer>(bundle, index);
    }
}

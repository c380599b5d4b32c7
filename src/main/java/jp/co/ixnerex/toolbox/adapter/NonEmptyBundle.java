/*
 * Predicate that is true exactly when d() on PacketCodec.fromBundle's result is false. It is the
 * first check in ItemLookup's chain.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.os.Bundle;

import scala.ap;

public final class NonEmptyBundle extends scala.e.f implements ap {

    @Override
    public final Object apply(Object bundle) {
        return !(Sections.PacketCodec.fromBundle((Bundle) bundle).d());
    }
}

package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

/**
 * Fallback used by AdapterUtil.positionOf when ItemLookup places nothing.
 */
public final class NoPosition extends scala.e.c implements ap {

    @Override
    public final Object apply() {
        return Integer.valueOf(apply$mcI$sp());
    }

    // Position reported for an item that is not one of the entries.
    @Override
    public final int apply$mcI$sp() {
        return -2;
    }
}

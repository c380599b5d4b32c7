package jp.co.ixnerex.toaster.pager;

import android.support.v4.view.v;

import scala.ap;
import scala.e.x;

/**
 * Moves the pager (the argument) to the page just added.
 */
public final class ItemAddedFunction extends scala.e.f implements ap {

    private final int position;

    public ItemAddedFunction(int position) {
        this.position = position;
    }

    @Override
    public final Object apply(Object pager) {
        ((v) pager).setCurrentItem$2563266(position);
        return x.a;
    }

}

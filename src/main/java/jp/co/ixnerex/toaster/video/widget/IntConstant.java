/*
 * Zero-argument function that returns its fixed int; the boxed apply delegates to the int variant,
 * so both give the same value.
 */
package jp.co.ixnerex.toaster.video.widget;

import scala.ap;

public final class IntConstant extends scala.e.c implements ap {

    private final int value;

    public IntConstant(int value) {
        this.value = value;
    }

    @Override
    public final Object apply() {
        return apply$mcI$sp();
    }

    @Override
    public final int apply$mcI$sp() {
        return this.value;
    }
}

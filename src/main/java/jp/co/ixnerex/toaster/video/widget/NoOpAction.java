/*
 * Zero-argument action whose boxed apply runs the empty void body and returns x.a, so both entry
 * points have the same lack of effect.
 */
package jp.co.ixnerex.toaster.video.widget;

import scala.ap;
import scala.e.x;

/** 何もしないハンドラ */
public final class NoOpAction extends scala.e.d
    implements ap {

    @Override
    public final Object apply() {
        apply$mcV$sp();
        return x.a;
    }

    @Override
    public final void apply$mcV$sp() {
    }

}

/*
 * Casts its argument to a View and sets its visibility from ViewUtils.visibilityOf applied to the
 * negated flag; refreshVisibility passes true when the adapter holds one page.
 */
package jp.co.ixnerex.toaster.pager;

import android.view.View;

import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ap;
import scala.e.x;

public final class VisibilityFunction extends scala.e.f implements ap {

    private final boolean visible;

    public VisibilityFunction(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object apply(Object v) {
        View view = (View) v;
        view.setVisibility(ViewUtils.visibilityOf(!visible));
        return x.a;
    }

}

/*
 * Callback that moves a pager to an index. AdapterUtil.selectEntry maps the index found by
 * optIndexOf through it. The generic apply converts its argument with y.e, moves the pager, and
 * returns x.a.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.support.v4.view.v;

import scala.ap;
import scala.e.x;
import scala.e.y;

public final class SetCurrentItem extends scala.e.k implements ap {

    private final v pager;

    public SetCurrentItem(v pager) {
        this.pager = pager;
    }

    @Override
    public final Object apply(Object i) {
        this.apply$mcVI$sp(y.e(i));
        return x.a;
    }

    @Override
    public final void apply$mcVI$sp(int i) {
        pager.setCurrentItem$2563266(i);
    }
}

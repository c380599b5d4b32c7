/*
 * Given a content View, finds the child under the owner's viewId, casts it to v, wraps it with
 * DialogRegistry.of, and returns castTo for a tag built from v.class. PageOperator.pageChanges
 * uses this to reach the pager view.
 */
package jp.co.ixnerex.toaster.pager;

import android.support.v4.view.v;
import android.view.View;

import jp.co.ixnerex.toaster.pager.PagerHost.PageOperator;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ap;
import scala.d.l;

public final class ViewEntriesFunction extends scala.e.f implements ap {

    private final PageOperator owner;

    public ViewEntriesFunction(PageOperator owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object contentView) {
        View view = (View) contentView;
        // The cast to v happens before wrapping, so a child of another type throws
        // ClassCastException here.
        TypedOption pager = DialogRegistry.of((v) view.findViewById(owner.viewId));
        scala.d.i tag = l.a(v.class);
        ComponentLookup.lookup();
        return pager.castTo(tag);
    }

}

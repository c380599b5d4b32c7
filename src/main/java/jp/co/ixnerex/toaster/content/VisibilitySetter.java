/*
 * Applies one fixed visibility, chosen at construction and mapped by ViewUtils.visibilityOf, to
 * each View it is given, so one instance can be reused for many views.
 */
package jp.co.ixnerex.toaster.content;

import android.view.View;

import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ap;

public final class VisibilitySetter extends scala.e.f implements ap {

    private final boolean visible;

    public VisibilitySetter(final boolean visible) {

        this.visible = visible;
    }

    @Override
    public final Object apply(final Object o) {

        final View view = (View) o;

        view.setVisibility(ViewUtils.MODULE$.visibilityOf(visible));

        return scala.e.x.a;
    }

}

/*
 * Builds HtmlVideoDialog instances from a content view and a dismiss action through the static
 * create method. Its single instance, made in the static block, also keeps a reference to the
 * shared HtmlVideoController.
 */
package jp.co.ixnerex.toaster.browser2;

import android.view.View;

import scala.e.x;
import scala.f_2;

public final class HtmlVideoDialogFactory {
    public static HtmlVideoDialogFactory MODULE$;
    static {
        new HtmlVideoDialogFactory();
    }
    final HtmlVideoDialog.HtmlVideoController controller;
    private HtmlVideoDialogFactory() {
        MODULE$ = this;
        this.controller = HtmlVideoDialog.HtmlVideoController.MODULE$;
    }

    public static android.support.v4.a.h create(View contentView,
            f_2<x> dismissAction) {
        return new HtmlVideoDialog(contentView, dismissAction);
    }
}

/*
 * Looks up the dialog registry for a context, narrows it with castTo to the class
 * android.support.v7.app.c, and hands DismissDialogFn to the result through g.
 */
package jp.co.ixnerex.toaster.browser2;

import android.content.Context;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;

public abstract class ChildDialogBinder {
    public static void bindDialogs(Context context) {
        final TypedOption lookup = DialogRegistry.of(context);
        final scala.d.i classTag = scala.d.l.a(android.support.v7.app.c.class);
        ComponentLookup.lookup();
        lookup.castTo(classTag).g(new DismissDialogFn());
    }
}

/*
 * Finds the UI Handler for an activity by looking it up through DialogRegistry. It casts the
 * lookup result to UiHandlerOwner and then reads that owner's getUiHandler.
 */
package jp.co.ixnerex.toolbox.bundle;

import android.os.Handler;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;

import scala.ab;
import scala.ap;
import scala.d.i;
import scala.d.l;

public abstract class UiHandlerProvider {

    //----------------------------------------------------------------
    //
    //  Statics
    //
    //----------------------------------------------------------------

    /** unsafe */
    public static ab<Handler> uiHandlerOf(final UiHandlers.UiHandlerHost activity) {

        // The cast throws ClassCastException if activity is not an android.support.v4.a.i.
        final TypedOption found = DialogRegistry.of(((android.support.v4.a.i) activity).m());
        // Type tag for UiHandlerOwner, used by castTo below to select an owner of that type.
        final i tag = l.a(UiHandlers.UiHandlerOwner.class);
        ComponentLookup.lookup();

        /** Reads the UI handler of the found owner. */
        final class OwnerHandler extends scala.e.f implements ap {

            @Override
            public Object apply(final Object o) {
                return ((UiHandlers.UiHandlerOwner) o).getUiHandler();
            }
        }
        // OwnerHandler returns getUiHandler(), which is itself an ab, so the value mapped through
        // b holds the owner's ab<Handler>.
        return found.castTo(tag).b(new OwnerHandler());
    }
}

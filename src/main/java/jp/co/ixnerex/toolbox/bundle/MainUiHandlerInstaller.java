/*
 * Gives a MutableUiHandlerOwner a Handler bound to the main looper. It does this by calling the
 * owner's setter with the Handler wrapped in an aq.
 */
package jp.co.ixnerex.toolbox.bundle;

import android.os.Handler;
import android.os.Looper;

import scala.aq;

public abstract class MainUiHandlerInstaller {

    //----------------------------------------------------------------
    //
    //  Statics
    //
    //----------------------------------------------------------------

    public static void installMainHandler(final UiHandlers.MutableUiHandlerOwner activity) {

        // Looper.getMainLooper() ties the Handler to the main thread, so messages posted to it are
        // handled there whichever thread calls this.
        activity.jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(
                new aq<Handler>(new Handler(Looper.getMainLooper())));
    }
}

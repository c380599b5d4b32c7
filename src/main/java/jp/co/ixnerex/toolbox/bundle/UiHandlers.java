/*
 * Defines the roles in UI handler lookup: an owner exposes an ab<Handler>, a mutable owner can
 * have it set, and a host also binds to an Activity.
 */
package jp.co.ixnerex.toolbox.bundle;

import android.app.Activity;
import android.os.Handler;

import scala.ab;

public final class UiHandlers {

    //----------------------------------------------------------------
    //
    //  Traits
    //
    //----------------------------------------------------------------

    public interface UiHandlerHost extends UiHandlerOwner {

        void bindActivity(final Activity activity);
    }

    public interface UiHandlerOwner {

        ab<Handler> getUiHandler();
    }

    public interface MutableUiHandlerOwner extends UiHandlerOwner {

        @Override
        ab<Handler> getUiHandler();

        /**
         * MainUiHandlerInstaller calls this setter to store an aq wrapping a main-looper Handler.
         */
        void jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(final ab uiHandler);
    }
}

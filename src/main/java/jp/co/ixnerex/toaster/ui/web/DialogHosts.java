package jp.co.ixnerex.toaster.ui.web;

import jp.co.ixnerex.toolbox.bundle.UiHandlers;

/**
 * Hosts of web dialogs; they keep the main UI handler.
 */
public final class DialogHosts {
    public interface Host extends UiHandlers.MutableUiHandlerOwner {
    }
}

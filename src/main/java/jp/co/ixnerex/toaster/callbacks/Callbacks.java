/*
 * Declares two callback contracts built on ActionReceiver types: one with onNavigate, extending
 * ReceiverHost, and one with onRefresh, extending ReceiverHolder.
 */
package jp.co.ixnerex.toaster.callbacks;

import jp.co.ixnerex.toolbox.broadcast.ActionReceiver;

public final class Callbacks {
    public interface NavigationCallback extends ActionReceiver.ReceiverHost {
        void onNavigate();
    }

    public interface RefreshCallback extends ActionReceiver.ReceiverHolder {
        void onRefresh();
    }
}

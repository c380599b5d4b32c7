/*
 * Asks the system connectivity service whether the active network is connected.
 */
package jp.co.ixnerex.toolbox.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkState {
    /** Whether the active network is connected. */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which reads as not connected.
        return info != null && info.isConnected();
    }
}

/*
 * Holds the single shared NewsManager, created in the static block, whose log method writes debug
 * lines under the "NewsManager" tag; static helpers check connectivity and create a NewsStore.
 */
package jp.co.ixnerex.toaster.news.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import scala.f_2;

public final class NewsManager
{
    public static NewsManager MODULE$ = null;
    final String tag = "NewsManager";
    
    static
    {
        new NewsManager();
    }
    
    private NewsManager()
    {
        MODULE$ = this;
    }
    
    
    public static boolean isOffline(Context context)
    {
        // Reports offline only when a ConnectivityManager is found and has no active network; if
        // the service is missing or of another type, the device counts as online.
        Object cm = context.getSystemService("connectivity");
        boolean isOffline = false;
        if (cm instanceof ConnectivityManager) {
            ConnectivityManager connectivityManager = (ConnectivityManager)cm;
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isOffline = activeNetworkInfo == null;
        }
        return isOffline;
     }
    

    public static NewsStore create(Context context)
    {
         return new NewsStore(context);
    }
    
    
    public void log(f_2<Object> message)
    {
        // The message object builds its text only here, when apply is called.
        Log.d(tag, message.apply().toString());
    }
        
}

// Stands in for Google Analytics v3's EasyTracker (obfuscated): the app's tracker, with the tracking id from the
// string resource ga_trackingId. It counts started activities; once none has run for a moment the next hit starts
// a new session. Callers read and write its fields directly.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class l extends Tracker {
    private static l instance;

    /** Started activities. */
    public int a;
    /** Time of the last activity stop. */
    public long b;
    public final Clock c = new Clock();
    /** Timer of the pending end of session. */
    public Timer d;
    /** Task of the pending end of session. */
    public TimerTask e;
    private boolean newSession = true;

    private l(Context context) {
        super(trackingId(context));
    }

    private static String trackingId(Context context) {
        int id = context.getResources().getIdentifier("ga_trackingId", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** getInstance */
    public static synchronized l a(Context context) {
        if (instance == null) instance = new l(context.getApplicationContext());
        return instance;
    }

    /** activityStart */
    public final void a(Activity activity) {
        a();
        a++;
    }

    /** clearExistingTimer */
    public final synchronized void a() {
        if (d != null) {
            d.cancel();
            d = null;
        }
    }

    @Override public synchronized void a(Map<String, String> params) {
        if (newSession) {
            newSession = false;
            params = new java.util.HashMap<>(params);
            params.put("&sc", "start");
        }
        super.a(params);
    }

    /** Clock */
    public static final class Clock {
        /** currentTimeMillis */
        public long a() { return System.currentTimeMillis(); }
    }

    /** NotTrackingTimerTask: ends the session when no activity has started again. */
    public final class a_2 extends TimerTask {
        public a_2(byte unused) {
        }

        @Override public void run() {
            synchronized (l.this) {
                if (a == 0) newSession = true;
            }
        }
    }
}

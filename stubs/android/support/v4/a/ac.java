// Stands in for android.support.v4.app.NotificationCompat: only its Builder (b) is used; it hands on to the platform
// Notification.Builder.
package android.support.v4.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class ac {

    /** NotificationCompat.Builder; the setters return the builder. */
    public static class b {
        private final Notification.Builder builder;

        public b(Context context, byte unused) {
            builder = new Notification.Builder(context);
        }

        /** setSmallIcon */
        public final b a(int icon) { builder.setSmallIcon(icon); return this; }

        /** setWhen */
        public final b a(long when) { builder.setWhen(when); return this; }

        /** setNumber */
        public final b b(int number) { builder.setNumber(number); return this; }

        /** setTicker */
        public final b c(CharSequence tickerText) { builder.setTicker(tickerText); return this; }

        /** setAutoCancel(true) */
        public final b a() { builder.setAutoCancel(true); return this; }

        /** setContentTitle */
        public final b a(CharSequence title) { builder.setContentTitle(title); return this; }

        /** setContentText */
        public final b b(CharSequence text) { builder.setContentText(text); return this; }

        /** setContentIntent */
        public final b a(PendingIntent intent) { builder.setContentIntent(intent); return this; }

        /** build */
        public final Notification b() { return builder.build(); }
    }
}

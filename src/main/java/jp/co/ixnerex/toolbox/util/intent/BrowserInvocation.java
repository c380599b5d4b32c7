package jp.co.ixnerex.toolbox.util.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.co.ixnerex.toolbox.dialog.launch.IntentSenders;

/**
 * Opens a URI in another app (the browser for web URLs) with ACTION_VIEW.
 */
public final class BrowserInvocation {
    public static BrowserInvocation MODULE$ = null;

    static {
        new BrowserInvocation();
    }

    public BrowserInvocation() {
        MODULE$ = this;
    }

    /** Intent flags: none beyond what the sender adds. */
    public static int defaultOptions() {
        return 0;
    }

    public static Invocation viewUri(Uri uri, int flags) {
        return new Invocation(new Intent(Intent.ACTION_VIEW, uri).addFlags(flags));
    }

    public static final class Invocation {
        public final Intent intent;

        public Invocation(Intent intent) {
            this.intent = intent;
        }

        /** False when no app can view the URI. */
        public final boolean start(Context context) {
            return IntentSenders.of(context).send(intent);
        }
    }
}

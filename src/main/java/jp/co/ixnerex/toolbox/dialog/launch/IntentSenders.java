/*
 * A factory that wraps the given context in a new ContextIntentSender on each call.
 */
package jp.co.ixnerex.toolbox.dialog.launch;

import android.content.Context;

public final class IntentSenders {
    public static ContextIntentSender of(Context context) {
        return new ContextIntentSender(context);
    }
}

package jp.co.ixnerex.toolbox.dialog.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities from a context; outside an Activity the intent gets FLAG_ACTIVITY_NEW_TASK.
 */
public final class ContextIntentSender {
    public final Context context;

    public ContextIntentSender(Context context) {
        this.context = context;
    }

    /** False when no activity handles the intent. */
    public final boolean send(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

package jp.co.ixnerex.toolbox.dialog.launch;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Turns a target activity into the Intent that starts it.
 */
public final class IntentConversions {
    public static Intent toIntent(ComponentName component) {
        return new Intent().setComponent(component);
    }
}

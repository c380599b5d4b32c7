/*
 * Resolves the launching intent into commands and runs them directly with the intent's extras,
 * then finishes at once. When the screen is not supported or the run does not report success, it
 * forwards a copy of the intent with task flags through NavigationIntents.
 */
package jp.co.ixnerex.toaster.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import jp.co.ixnerex.toaster.misc.SupportScreenChecker;

public class StealthLaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if (intent != null) {
            Log.i("StealthLaunchActivity@", "getCallingPackage()=" + getCallingPackage());

            Resources resources = getResources();
            if (SupportScreenChecker.MODULE$.isSupported(resources)) {
                CommandDispatcher dispatcher = new CommandDispatcher(this);
                // Success here finishes and returns early, so the forwarding below is skipped.
                if (UriResolution
                 .resolveIntent(ResolverFactory.create(dispatcher.context), intent)
                 .e(new CommandDispatcher.CommandRunner(dispatcher, intent))) {
                    finish();
                    return;
                }
            }

            NavigationIntents.IntentFactory factory = new NavigationIntents.IntentFactory(this);
            // The Intent copy constructor is used so the task flags go on a new intent, not on
            // this activity's own intent.
            factory.context.startActivity(factory.withTaskFlags(new Intent(intent)));
        }

        // Also reached when the intent is null, so the activity then closes without doing anything
        // else.
        finish();
    }
}

package jp.co.ixnerex.drm.android;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Fetches and stores a licence in the background. The result is a Boolean: true once the licence
 * was read.
 */
public class AcquireRightsTask extends AsyncTask<RightsAcquirer.RightsEntry, Void, Object> {
    private final Context context;

    public AcquireRightsTask(Context context) {
        this.context = context;
    }

    @Override
    protected Object doInBackground(RightsAcquirer.RightsEntry... entries) {
        RightsAcquirer acquirer = new RightsAcquirer(context) {
            @Override
            public boolean isCancelled() {
                return AcquireRightsTask.this.isCancelled();
            }
        };
        return acquirer.acquireRights(entries[0]);
    }
}

/*
 * Web activity used to acquire DRM rights, whose onStart and onStop only report to
 * ActivityTrackingHelper without calling the superclass; the superclass start and stop run solely
 * through onStart2 and onStop2.
 */
package jp.co.ixnerex.toaster.video;

import jp.co.ixnerex.drm.android.ui.SslWebActivity;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityCallbacks;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTrackingHelper;

public class DrmRightsActivity extends SslWebActivity implements ActivityCallbacks {
    @Override
    public final void onStart2() {
        super.onStart();
    }

    @Override
    public void onStart() {
        ActivityTrackingHelper.trackStart(this);
    }

    @Override
    public void onStop() {
        ActivityTrackingHelper.trackStop(this);
    }

    @Override
    public final void onStop2() {
        super.onStop();
    }
}

package jp.co.ixnerex.toaster.content;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import jp.co.ixnerex.drm.android.rights.ContentInfo;

/**
 * Opens the content's link URI, taken from its DRM header, in a browser.
 */
public final class LinkClickListener implements View.OnClickListener {
    private final Activity activity;
    private final ContentInfo info;

    public LinkClickListener(Activity activity, ContentInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.linkUri)));
    }
}

/*
 * An indeterminate spinner dialog showing the waiting message, built by DialogHelper, which it
 * keeps as owner and uses to look up the string.
 */
package jp.co.ixnerex.drm.android.ui;

import android.app.ProgressDialog;
import android.content.Context;

import jp.co.ixnerex.toaster.ResourceIds;

final class WaitDialog extends ProgressDialog
{
    final DialogHelper owner;
    
    
    WaitDialog(final DialogHelper owner, final Context context)
    {
        super(context);

        this.owner = owner;

        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage(owner.getString(ResourceIds.string.wsdrm_typical_progress_waiting));
    }
    
}

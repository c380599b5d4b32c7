/*
 * Builds the dialogs an Activity shows for numeric dialog ids: a WaitDialog spinner, or one-button
 * alerts whose title and message come from string resources. Extending ContextWrapper over the
 * activity lets the helper itself serve as the Context for AlertDialog.Builder and WaitDialog.
 * Each alert finishes the activity when the user presses OK or cancels it, and an unknown id gives
 * null.
 */
package jp.co.ixnerex.drm.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import jp.co.ixnerex.toaster.ResourceIds;

public final class DialogHelper extends ContextWrapper
{

    /**
     * The activity that supplies the strings and is finished when an alert is confirmed or
     * cancelled.
     */
    private final Activity activity;
    
    
    public DialogHelper(final Activity activity)
    {
        super(activity);
        this.activity = activity;
    }
    
    
    private Dialog createAlertFromResources(final int title_id, final int message_id)
    {
        // The title stays a resource id for the builder to resolve. The message is resolved here
        // because createAlertDialog takes text, which lets createErrorDialog append extra detail
        // to it.
        return createAlertDialog(title_id, this.activity.getString(message_id));
    }

    
    private DialogInterface.OnCancelListener createCancelListener()
    {
        return new DialogInterface.OnCancelListener()
        {
            @Override
            public final void onCancel(final DialogInterface dialog)
            {
                DialogHelper.this.activity.finish();
            }
        };
    }

    
    private Dialog createAlertDialog(final int titleId, final String message)
    {
        // Pressing OK and cancelling both end the activity, so these alerts close the screen they
        // appear on.
        return new AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(message)
            .setOnCancelListener(createCancelListener())
            .setPositiveButton(android.R.string.ok, createOkListener())
            .create();
    }
    
    private DialogInterface.OnClickListener createOkListener()
    {
        return new DialogInterface.OnClickListener()
        {
            @Override
            public final void onClick(final DialogInterface dialog, final int which)
            {
                DialogHelper.this.activity.finish();
            }
        };
    }
    
    
    public final Dialog createDialog(final int id)
    {
        switch (id)
        {
        // The helper is passed as both owner and Context, and WaitDialog reads its message string
        // through the owner.
        case 4321001:   return new WaitDialog(this, this);
        case 4321002:   return createAlertFromResources(ResourceIds.string.wsdrm_typical_alert_aquireLicenseFailureTitle,  ResourceIds.string.wsdrm_typical_alert_aquireLicenseFailureMsg);
        case 4321011:   return createAlertFromResources(ResourceIds.string.wsdrm_typical_alert_titleFile,  ResourceIds.string.wsdrm_typical_alert_loadMetaFailed);
        case 4321012:   return createAlertFromResources(ResourceIds.string.wsdrm_typical_alert_titleNet,   ResourceIds.string.wsdrm_typical_alert_loadMetaFailed);
        case 4321015:   return createAlertFromResources(ResourceIds.string.wsdrm_typical_alert_titleFile,  ResourceIds.string.wsdrm_typical_alert_fileNotFound);
        case 4321021:   return createAlertFromResources(ResourceIds.string.wsdrm_typical_alert_noNetConnectionTitle,  ResourceIds.string.wsdrm_typical_alert_noNetConnectionMsg);
        case 4321022:   return createAlertFromResources(ResourceIds.string.wsdrm_typical_alert_titleNet,   ResourceIds.string.wsdrm_typical_alert_netErrOccurred);
        case 4321023:   return createAlertFromResources(ResourceIds.string.wsdrm_typical_alert_titleNet,   ResourceIds.string.wsdrm_typical_alert_httpStatusCode);
        case 4321031:   return createAlertFromResources(ResourceIds.string.wsdrm_typical_alert_hdmiOutputForbiddenTitle,  ResourceIds.string.wsdrm_typical_alert_hdmiOutputForbiddenMsg);
        default:        return null;
        }
    }
    
    
    /**
     * Works like createDialog but appends option to the resolved message text, and only for ids
     * 4321023 and 4321015. For example, option " (x)" yields the fileNotFound string followed by "
     * (x)". A null option is appended as the text null, and any other id returns null.
     */
    public final Dialog createErrorDialog(final int id, final String option)
    {
        switch (id)
        {
        case 4321023:
            return createAlertDialog(ResourceIds.string.wsdrm_typical_alert_titleNet,   this.activity.getString(ResourceIds.string.wsdrm_typical_alert_httpStatusCode)   + option);
        case 4321015:
            return createAlertDialog(ResourceIds.string.wsdrm_typical_alert_titleFile,  this.activity.getString(ResourceIds.string.wsdrm_typical_alert_fileNotFound)    + option);
        default:
            return null;
        }
    }
    
}

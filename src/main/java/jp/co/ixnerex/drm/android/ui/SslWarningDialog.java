/*
 * Asks the user whether to continue past a WebView SSL error and reports the answer to the
 * SslErrorHandler once. The dialog lists the problems through SslWarningView. The continue button
 * calls proceed, while any dismissal without it, including the cancel button or back, ends in
 * cancel through onDismiss.
 */
package jp.co.ixnerex.drm.android.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import jp.co.ixnerex.toaster.ResourceIds;

@TargetApi(8)
public final class SslWarningDialog implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener
{
    
    private final SslWarningView warningView;
    private SslErrorHandler handler;


    public SslWarningDialog(SslErrorHandler handler, SslError error)
    {
        this.handler = handler;
        this.warningView = new SslWarningView(error);
    }


    /**
     * Clearing the field before acting means only the first call reaches the handler. After
     * continue, the dismissal that follows finds null and cannot cancel.
     */
    private void resolve(final boolean proceed)
    {
        final SslErrorHandler handler = this.handler;
        
        this.handler = null;

        if (handler != null)
        {
            if (proceed)
            {
                handler.proceed();
            }
            else
            {
                handler.cancel();
            }
        }
    }


    public final Dialog createDialog(final Context context)
    {
        // AlertDialog's Context constructor is protected, so an anonymous subclass with an
        // instance initializer is used to configure the dialog.
        return new AlertDialog(context)
        {{
            setIcon(android.R.drawable.ic_dialog_alert);

            setTitle(ResourceIds.string.wsdrm_typical_dlgSecurityWarningTitle);
            
            setView(warningView.createView(context));

            setOnDismissListener(SslWarningDialog.this);
            setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.cancel), SslWarningDialog.this);
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(ResourceIds.string.wsdrm_typical_dlgSecurityWarningContinue), SslWarningDialog.this);
        }};
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
        // The cancel button does nothing here; the dialog then dismisses and onDismiss cancels the
        // handler.
        case DialogInterface.BUTTON_POSITIVE:   // CANCEL
            break;
        case DialogInterface.BUTTON_NEGATIVE:   // CONTINUE
            resolve(true);
            break;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        resolve(false);
    }
}

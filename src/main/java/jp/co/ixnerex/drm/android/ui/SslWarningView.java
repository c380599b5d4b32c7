/*
 * Builds the content view of the SSL warning dialog from an SslError. Each known error flag found
 * on the error adds one line, in the fixed order of the entries table, with a generic line when
 * none match. The lines are inflated into a placeholder group. A second message below them gains a
 * hostname prefix when the platform can report the failing URL.
 */
package jp.co.ixnerex.drm.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ixnerex.toaster.ResourceIds;

@TargetApi(8)
final class SslWarningView
{

    /**
     * Maps an SslError flag to the string resource that describes it.
     */
    static final class WarningEntry
    {
        final int errorCode;
        final int messageRes;
        
        WarningEntry(int errorCode, int messageRes)
        {
            this.errorCode = errorCode;
            this.messageRes = messageRes;
        }
    }
    
    private final SslError error;


    SslWarningView(final SslError error)
    {
        this.error = error;
        
        // The error is logged at info level on construction, before any view is built.
        Log.i("SecurityWarning", "SslError: " + error);
    }

    
    final View createView(final Context context)
    {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(ResourceIds.layout.wsdrm_typical_ssl_warning, null);

        final ViewGroup placeholder = (ViewGroup) view.findViewById(ResourceIds.id.wsdrm_typical_placeholder);

        final List<String> messages = new ArrayList<String>();
        final WarningEntry[] entries = new WarningEntry[] {
            new WarningEntry(SslError.SSL_UNTRUSTED,    ResourceIds.string.wsdrm_typical_ssl_untrusted),
            new WarningEntry(SslError.SSL_IDMISMATCH,   ResourceIds.string.wsdrm_typical_ssl_id_mismatch),
            new WarningEntry(SslError.SSL_EXPIRED,      ResourceIds.string.wsdrm_typical_ssl_expired),
            new WarningEntry(SslError.SSL_NOTYETVALID,  ResourceIds.string.wsdrm_typical_ssl_not_yet_valid),
            new WarningEntry(SslError.SSL_DATE_INVALID, ResourceIds.string.wsdrm_typical_ssl_date_invalid),
            new WarningEntry(SslError.SSL_INVALID,      ResourceIds.string.wsdrm_typical_ssl_invalid),
        };
        // Several flags may be set at once, and each match adds its own line. For example, expired
        // plus ID mismatch gives two lines, with the mismatch line first.
        for (int i = 0; i < entries.length; i += 1)
        {
            final WarningEntry entry = entries[i];
            if (this.error.hasError(entry.errorCode))
            {
                messages.add(context.getString(entry.messageRes));
            }
        }
        
        // An error with none of these flags still shows one line, the unknown text.
        if (messages.isEmpty())
        {
            messages.add(context.getString(ResourceIds.string.wsdrm_typical_ssl_unknown));
        }
        
        for (String message: messages)
        {
            // The item is inflated against placeholder for its layout params but not attached,
            // since addView below attaches it.
            View item = inflater.inflate(ResourceIds.layout.wsdrm_typical_ssl_warning_item, placeholder, false);

            ((TextView) item.findViewById(ResourceIds.id.wsdrm_typical_warning_text)).setText(message);
            
            placeholder.addView(item);
        }
        

        final TextView second = (TextView) view.findViewById(ResourceIds.id.wsdrm_typical_message2);
        String message2 = context.getString(ResourceIds.string.wsdrm_typical_dlgSecurityWarningMessage2);
        // SslError.getUrl exists only from API 14, so older devices keep the plain message.
        if (Build.VERSION_CODES.ICE_CREAM_SANDWICH <= Build.VERSION.SDK_INT)
        {
            String url = this.error.getUrl();
            if (url != null)
            {
                final String hostname = Uri.parse(url).getHost();
                if (! TextUtils.isEmpty(hostname))
                {
                    // The host-specific sentence from message2a goes before the base message. A
                    // URL with an empty or missing host leaves the message plain.
                    message2 = context.getString(ResourceIds.string.wsdrm_typical_dlgSecurityWarningMessage2a, hostname) + message2;
                }
            }
        }
        second.setText(message2);

        return view;
    }
    
}

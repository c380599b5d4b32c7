package jp.co.ixnerex.toolbox.android.mail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.co.ixnerex.toolbox.dialog.launch.IntentSenders;

public final class Mailer {
    /** Opens a mail app on a new message for the mailto: URL. */
    public static boolean compose(Context context, String mailtoUrl) {
        return IntentSenders.of(context).send(new Intent(Intent.ACTION_SENDTO, Uri.parse(mailtoUrl)));
    }
}

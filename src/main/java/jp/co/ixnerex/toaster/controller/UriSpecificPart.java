/*
 * Produces a Uri's encoded scheme-specific part, joined with its encoded fragment by '#';
 * SchemeDispatcher and UriAppender use this form.
 */
package jp.co.ixnerex.toaster.controller;

import android.net.Uri;
import android.text.TextUtils;

import scala.collection.c.bj;

public final class UriSpecificPart
{
    public static UriSpecificPart MODULE$ = null;

    /**
     * Creates the single instance, which stores itself in MODULE$; the static method does not use
     * it.
     */
    static
    {
        new UriSpecificPart();
    }

    private UriSpecificPart()
    {
        MODULE$ = this;
    }

    public static String
    schemeSpecificWithFragment(final Uri uri)
    {
        String ssp = uri.getEncodedSchemeSpecificPart();

        // A missing scheme-specific part becomes empty text, so the result is never null.
        if (ssp == null)
        {
            ssp = "";
        }

        final String fragment = uri.getEncodedFragment();

        // A null or empty fragment returns the part alone; for example, "//h/v" with fragment "t"
        // gives "//h/v#t".
        if (TextUtils.isEmpty(fragment))
        {
            return ssp;
        }
        else
        {
            return new bj().f(ssp).f("#").f(fragment).toString();
        }
    }
}

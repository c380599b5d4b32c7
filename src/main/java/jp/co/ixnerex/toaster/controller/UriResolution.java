/*
 * Static entry points for resolution. resolveIntent filters the wrapped intent with
 * ViewActionFilter, which accepts only VIEW actions, and then resolves its data URI through
 * IntentUriResolver. resolveUriWith wraps one Uri and resolves it directly.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Intent;
import android.net.Uri;

import scala.ab;
import scala.ac;

public abstract class UriResolution
{

    static public ab
    resolveIntent(final UriResolver resolver, final Intent intent)
    {
        return ac.a(intent)
            .d(new ViewActionFilter())
            .b(new IntentUriResolver(resolver));
    }

    static public ab
    resolveUriWith(final UriResolver resolver, final Uri videoUri)
    {
        return resolver.resolveUriStream(ac.a(videoUri));
    }
}

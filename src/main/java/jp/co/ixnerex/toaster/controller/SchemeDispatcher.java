/*
 * Function object that maps a Uri to a resolution result by choosing between nested and fallback
 * resolution, depending on whether the resolver supports the URI's scheme.
 */
package jp.co.ixnerex.toaster.controller;

import android.net.Uri;

import scala.ab;
import scala.ap;
import scala.e.f;

public final class SchemeDispatcher extends f implements ap
{
    private final SchemeResolver resolver;

    public SchemeDispatcher(final SchemeResolver resolver){
        if (resolver == null) throw new NullPointerException();
        this.resolver = resolver;
    }

    @Override
    public final Object
    apply(final Object v1)
    {
        final Uri uri = (Uri)v1;
        final String sspWithFragment = UriSpecificPart.schemeSpecificWithFragment(uri);
        final ab result;

        if (resolver.supportsScheme(uri.getScheme()))
        {
            final Uri delegate = Uri.parse(sspWithFragment);

            result = resolver.resolveScheme(delegate.getScheme()).a(new UriAppender(delegate));
        }
        else
        {
            // An unsupported scheme goes to resolveFallback, and the scheme-specific text with its
            // fragment is carried by SuffixAppender.
            result = resolver.resolveFallback(uri.getScheme()).a(new SuffixAppender(sspWithFragment));
        }

        return result;
    }
}

/*
 * Like SuffixAppender, except the second operand is the stored Uri's scheme-specific part plus
 * fragment, recomputed on each apply through UriSpecificPart; SchemeDispatcher passes the nested
 * URI it parsed.
 */
package jp.co.ixnerex.toaster.controller;

import android.net.Uri;

import scala.ag;
import scala.ah;
import scala.ap;
import scala.e.f;

public final class UriAppender extends f implements ap
{
    private final Uri uri;

    public UriAppender(final Uri uri)
    {
        this.uri = uri;
    }

    @Override
    public final Object
    apply(final Object v1)
    {
        return ag.d.a(
            ah.c(v1), UriSpecificPart.schemeSpecificWithFragment(this.uri));
    }
}

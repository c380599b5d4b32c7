/*
 * Function object that takes an Intent and wraps its data URI with a helper. It hands that to the
 * held UriResolver's stream resolution and maps the outcome with ResultMapper.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Intent;
import android.net.Uri;

import scala.ac;
import scala.ap;
import scala.e.f;

public final class IntentUriResolver extends f implements ap
{
    private final UriResolver resolver;

    public IntentUriResolver(final UriResolver resolver)
    {
        // A null resolver is rejected here, at construction, instead of failing later inside
        // apply.
        if (resolver == null)
        {
            throw new NullPointerException();
        }

        this.resolver = resolver;
    }

    @Override
    public final Object
    apply(final Object arg)
    {
        final Uri videoUri = ((Intent)arg).getData();

        return this.resolver.resolveUriStream(ac.a(videoUri)).a(new ResultMapper());
    }
}

/*
 * Function object for a post-play URL string. It parses the URL into a Uri, wraps it in an
 * ACTION_VIEW intent and stores that intent as the post-play option on the given OptionWriter. It
 * returns the result of set.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Intent;
import android.net.Uri;

import jp.co.ixnerex.toaster.video.options.IntentOption;
import jp.co.ixnerex.toaster.video.options.OptionWriter;

import scala.ap;
import scala.e.f;

public final class PostPlayAction extends f implements ap
{
    private final OptionWriter builder;

    public PostPlayAction(final OptionWriter builder)
    {
        this.builder = builder;
    }

    @Override
    public final Object
    apply(final Object v1)
    {
        final String post = (String)v1;

        return builder.set(IntentOption.POST_PLAY_INTENT, new Intent(Intent.ACTION_VIEW, Uri.parse(post)));
    }
}

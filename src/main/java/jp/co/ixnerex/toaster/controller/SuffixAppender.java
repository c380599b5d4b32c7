/*
 * Function object that combines its argument with the suffix stored at construction, through
 * helpers, and returns the combination; SchemeDispatcher passes the scheme-specific text as the
 * suffix.
 */
package jp.co.ixnerex.toaster.controller;

import scala.ag;
import scala.ah;
import scala.ap;
import scala.e.f;

public final class SuffixAppender extends f implements ap
{
    private final String suffix;

    public SuffixAppender(final String suffix)
    {
        this.suffix = suffix;
    }

    @Override
    public final Object
    apply(final Object v1)
    {
        return ag.d.a(ah.c(v1), suffix);
    }
}

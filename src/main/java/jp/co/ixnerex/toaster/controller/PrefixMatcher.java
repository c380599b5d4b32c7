package jp.co.ixnerex.toaster.controller;

import scala.ap;
import scala.e.f;

public final class PrefixMatcher extends f implements ap
{
    private final String prefix;

    public PrefixMatcher(final String prefix)
    {
        this.prefix = prefix;
    }

    /**
     * True when the stored prefix begins with the given scheme; an empty scheme always matches.
     */
    public final Object
    apply(final Object v1)
    {
        final String scheme = (String)v1;

        return prefix.startsWith(scheme);
    }
}

package jp.co.ixnerex.toolbox.scala.util;

import scala.ab;
import scala.l;

public final class ViewLookup
{
    /** Applies the lookup to the value if there is one; empty otherwise. */
    public static <A, B> ab<B> lookup(final ab<A> value, final l<A, ab<B>> lookup)
    {
        return value.b(lookup);
    }
}

/*
 * Function object for a scheme string. It computes a string from the stored prefix and the
 * scheme's length, and asks the SchemeResolver to resolve that string as a scheme. It maps the
 * result through Identity and wraps it with a helper.
 */
package jp.co.ixnerex.toaster.controller;

import scala.ac;
import scala.ah;
import scala.ap;
import scala.collection.ag;
import scala.collection.immutable.an;
import scala.e.f;

public final class PrefixStripper extends f implements ap
{
    private final SchemeResolver resolver;
    private final String         prefix;

    public PrefixStripper(final SchemeResolver resolver, final String prefix)
    {
        this.resolver = resolver;
        this.prefix   = prefix;
    }

    @Override
    public final Object
    apply(final Object v1)
    {
        final String scheme = (String)v1;

        return ac
            .a(resolver.resolveScheme(
                (String)ag.b(new an(ah.a(prefix)),
                     new an(ah.a(scheme)).length()))
                   .a(new Identity()));
    }
}

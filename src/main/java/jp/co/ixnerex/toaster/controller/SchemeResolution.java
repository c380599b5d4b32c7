/*
 * Applies a SchemeDispatcher built from the resolver to a wrapped source of URIs and returns the
 * wrapped results.
 */
package jp.co.ixnerex.toaster.controller;

import scala.ab;

public abstract class SchemeResolution
{

    static public ab
    applySchemes(final SchemeResolver resolver, final ab uriSources)
    {
        return uriSources.b(new SchemeDispatcher(resolver));
    }
}

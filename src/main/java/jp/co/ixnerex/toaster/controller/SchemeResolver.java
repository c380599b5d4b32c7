/*
 * Extends UriResolver with scheme-level lookups: a resolution per supported scheme, a fallback for
 * other schemes, and the collections of supported schemes and prefixes.
 */
package jp.co.ixnerex.toaster.controller;

import scala.ab;
import scala.collection.bk;

public interface SchemeResolver<A> extends UriResolver<A>
{
    ab<A> resolveFallback(String scheme);
    bk<String> supportedPrefixes();
    ab<A> resolveScheme(String scheme);
    bk<String> supportedSchemes();
    boolean supportsScheme(String scheme);
}

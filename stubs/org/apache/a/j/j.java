// Stands in for HttpCore's HttpRequestHandlerRegistry (obfuscated): handlers by URI pattern, over the real
// UriPatternMatcher.
package org.apache.a.j;

import org.apache.http.protocol.UriPatternMatcher;

public class j {
    /** matcher; callers register on it directly. */
    public final Matcher a = new Matcher();

    /** lookup */
    public final i a(String requestUri) { return a.a(requestUri); }

    /** UriPatternMatcher with the obfuscated names. */
    public static final class Matcher extends UriPatternMatcher<i> {
        /** register */
        public void a(String pattern, i handler) { register(pattern, handler); }

        /** lookup */
        public i a(String requestUri) { return lookup(requestUri); }
    }
}

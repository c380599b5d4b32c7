/*
 * Predicate over keys: true when the key's toString equals the expected string. A null expected
 * matches only keys whose toString is null.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ap;
import scala.c_2;

public final class KeyMatcher extends scala.e.f implements ap {
    @Override
    public final Object apply(final Object o) {
        final c_2.f tag = (c_2.f)o;
        return (expected == null ? tag.toString() == null : expected.equals(tag.toString()));
    }

    private final String expected;

    public KeyMatcher(final String expected) {
        this.expected = expected;
    }

}

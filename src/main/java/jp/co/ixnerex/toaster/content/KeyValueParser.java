/*
 * Casts the argument to String and delegates to ContentDetailsBinder.parseKeyValue; the result
 * depends only on that string, not on the stored binder.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

public final class KeyValueParser extends scala.e.f implements ap {

    private final ContentDetailsBinder binder;

    public KeyValueParser(final ContentDetailsBinder binder) {

        this.binder = binder;
    }

    @Override
    public final Object apply(final Object keyValue) {

        return ContentDetailsBinder.parseKeyValue((String) keyValue);
    }
}

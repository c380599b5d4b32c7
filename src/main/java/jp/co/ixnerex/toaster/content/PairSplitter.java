/*
 * Works the same as KeyValueParser: it casts the argument to String and returns
 * ContentDetailsBinder.parseKeyValue of it, so its result depends only on the string.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

public final class PairSplitter extends scala.e.f implements ap {

    private final ContentDetailsBinder binder;

    public PairSplitter(final ContentDetailsBinder binder) {

        this.binder = binder;
    }

    @Override
    public final Object apply(final Object keyValue) {

        return ContentDetailsBinder.parseKeyValue((String) keyValue);
    }
}

/*
 * Given a key, passes ah.c(key) and the string held in the field key to ag.d.a and returns the
 * result. EntryMapper fills that field with the entry's value.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ag;
import scala.ah;
import scala.ap;
import scala.c_2;

public final class ValueExtractor extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {
        final c_2.f key = (c_2.f)o;
        return ag.d.a(ah.c(key), this.key);
    }

    private final String key;

    public ValueExtractor(final String key) {
        this.key = key;
    }

}

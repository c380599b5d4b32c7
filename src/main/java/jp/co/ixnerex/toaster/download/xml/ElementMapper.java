/*
 * Used by MetadataCodec.serialize for each key. It looks the key up in the MetadataMap and passes
 * a KeyLookup for that key to the lookup result. The outcome goes through ac.a.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ac;
import scala.ap;
import scala.c_2;

public final class ElementMapper extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {
        final c_2.f key = (c_2.f)o;
        return
            ac.a(
                converter.get(key).a(
                    new KeyLookup(key)));
    }

    private final MetadataMap converter;

    public ElementMapper(final MetadataMap converter) {
        this.converter = converter;
    }

}

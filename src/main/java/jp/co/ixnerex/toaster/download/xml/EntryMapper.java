/*
 * Takes one entry and reads a tag and a value from it through d and e; a null entry throws z
 * carrying it. It then keeps the MetadataMap.Keys whose text equals the tag, using KeyMatcher, and
 * maps each match through ValueExtractor with the value.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ap;
import scala.aw;
import scala.collection.bl;
import scala.z;

public final class EntryMapper extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {
        aw entry = (aw)o;
        String tag;
        String value;
        if (entry != null) {
            tag = (String)entry.d();
            value = (String)entry.e();
        }
        else {
            throw new z(entry);
        }
        return
            MetadataMap.Keys.MODULE$.b().y_()
            .i(new KeyMatcher(tag))
            .b(
                new ValueExtractor(value),
                bl.MODULE$.a());
    }

}

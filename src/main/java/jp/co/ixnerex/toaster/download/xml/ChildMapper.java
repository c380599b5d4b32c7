/*
 * Used by XmlMetadata.MetadataCodec.parse on each node found under the map element. It chains four
 * steps over that node in order: the StringXml tag name, then StringEntryMapper, then
 * NonNullFilter, then EntryMapper. The result is what EntryMapper yields for every entry that
 * survives the filter.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ap;
import scala.collection.bl;
import scala.collection.immutable.ab;

public final class ChildMapper extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {
        final scala.xml.p child = (scala.xml.p)o;
        return
            child.c(DownloadXml.StringXml.MODULE$.tagName)
            .b(
                new DownloadXml.StringXml.StringEntryMapper(),
                ab.MODULE$.a())
            .i(
                new NonNullFilter())
            .c(
                new EntryMapper(),
                bl.MODULE$.a());
    }

}

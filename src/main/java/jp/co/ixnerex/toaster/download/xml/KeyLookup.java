/*
 * Given a value string, asks DownloadXml.StringXml to create an element named by
 * MetadataKeys.nameOf of the stored key, passing the value along.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ap;
import scala.c_2;

public final class KeyLookup extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {
        final String value = (String)o;
        return DownloadXml.StringXml.createStringElement(
            MetadataKeys.nameOf(key),
            value);
    }

    private final c_2.f key;

    public KeyLookup(final c_2.f key) {
        this.key = key;
    }

}

package jp.co.ixnerex.toaster.download.xml;

import java.io.File;

import scala.ap;

/**
 * A transform function that builds a {@link scala.xml.f} object from {@link File}.
 */
public final class XmlFileLoader extends scala.e.f implements ap {

    /**
     * Receives the parser created in XmlReader.parse and reads the stored file with it. Read
     * errors surface in parse's catch.
     */
    @Override
    public final Object apply(final Object o) {
        final scala.xml.a.b parser = (scala.xml.a.b)o;
        return (scala.xml.f)parser.a(file);
    }

    /**
     * The file is read in transformation.
     */
    private final File file;

    public XmlFileLoader(final File file) {
        this.file = file;
    }

}

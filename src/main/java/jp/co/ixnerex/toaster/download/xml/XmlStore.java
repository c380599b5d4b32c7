/*
 * Persists and reads back download metadata. XmlWriter writes either raw text, or a
 * NamedContentProp serialized by MetadataCodec and prefixed with an XML declaration. It does so by
 * handing a new FileWriter and a write function to Closer.useAndClose, which runs the write and
 * then closes the file. XmlReader.parse configures a SAX parser without namespace processing, lets
 * the caller's transform build the XML tree with it, and decodes that tree with
 * MetadataCodec.parse. read instead loads ProjectionMetadata through ConfigLoader. Listed I/O and
 * parse failures are returned through scala.g.e.a; others are rethrown unchanged.
 */
package jp.co.ixnerex.toaster.download.xml;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.IllegalBlockingModeException;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXParseException;

import scala.ap;
import scala.collection.c.bj;
import scala.e.x;
import scala.g.b_2;
import scala.xml.ad;
import scala.xml.af;
import scala.xml.ag;
import scala.xml.v;
import scala.xml.v$f;

public final class XmlStore {

    public static final class XmlWriter {

        /**
         * Example: a missing parent directory makes the FileWriter constructor throw an
         * IOException, which comes back through scala.g.e.a. An IOException from write or close is
         * rethrown unchecked by TextFunction and Closer, and the same catch matches it, since
         * catch clauses test the runtime type.
         */
        public static b_2 writeText(final File toFile, final String text) {
            b_2 result;
            try {
                // The FileWriter is created before Closer runs, so a failure to open it never
                // reaches Closer and nothing needs closing.
                Closer.useAndClose(new FileWriter(toFile), new TextFunction(text));
                result = scala.g.j.a(x.a);

            } catch (IOException e) {
                result = scala.g.e.a(e);
            }
            return result;
        }

        /**
         * Serializes and prints first, so a failure there propagates before FileWriter opens, and
         * so truncates, the target file.
         */
        public static b_2<Throwable, x> writeXml(final File toFile, final NamedContentProp metadata) {
            final scala.xml.f xml = XmlMetadata.MetadataCodec.serialize(metadata);
            final v printer = new v();
            // The printed element becomes the body. The declaration is kept separate and written
            // in front of it by XmlFunction.
            final String body = af.a(new v$f(printer, xml, ad.MODULE$));
            final String declaration = "<?xml version='1.0' encoding='UTF-8' ?>\n";

            b_2 result;
            try {
                Closer.useAndClose(new FileWriter(toFile), new XmlFunction(body, declaration));
                result = scala.g.j.a(x.a);

            } catch (IOException e) {
                result = scala.g.e.a(e);
            }
            return result;
        }

        public XmlWriter() {
            MODULE$ = this;
        }

        public static XmlWriter MODULE$ = null;

        static {
            new XmlWriter();
        }

        private static final class XmlFunction extends scala.e.f implements ap {
            @Override
            public final Object apply(final Object writer) {
                try {
                    final FileWriter o = (FileWriter)writer;
                    // Header and body are combined into one string and written in a single write
                    // call.
                    o.write((new bj()).f(header).f(body).toString());
                    return x.a;
                }
                catch (IOException e) {
                    // Rethrown unchecked so the IOException passes through Closer and reaches the
                    // IOException catch in writeXml.
                    throw sneakyThrow(e);
                }
            }

            private final String body;
            private final String header;

            public XmlFunction(final String body, final String header) {
                this.body = body;
                this.header = header;
            }
        }

        private static final class TextFunction extends scala.e.f implements ap {
            @Override
            public final Object apply(final Object writer) {
                try {
                    final FileWriter o = (FileWriter)writer;
                    // Writes the text exactly as given; unlike XmlFunction, no declaration is
                    // added.
                    o.write(text);
                    return x.a;
                }
                catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            private final String text;

            public TextFunction(final String text) {
                this.text = text;
            }
        }
    }

    public static final class XmlReader {

        public static b_2<Throwable, ProjectionMetadata> read(final File fromFile) {
            // Despite the reader's name, this returns ProjectionMetadata from ConfigLoader.load,
            // not a NamedContentProp; file errors follow that method's rules.
            return ConfigLoader.load(fromFile);
        }

        /**
         * The transform receives the parser built here and must return the XML tree;
         * XmlFileLoader(file), for example, reads that file with it. Error results from
         * MetadataCodec.parse are returned as they are.
         */
        public static b_2<Throwable, NamedContentProp> parse(final scala.l<scala.xml.a.b<scala.xml.f>, scala.xml.f> transform) {
            b_2 result;
            try {
                final SAXParserFactory spFactory = SAXParserFactory.newInstance();
                // With namespace processing off and prefixes reported, prefixed names and xmlns
                // attributes reach the tree as plain qualified names.
                spFactory.setFeature("http://xml.org/sax/features/namespaces", false);
                spFactory.setFeature("http://xml.org/sax/features/namespace-prefixes", true);

                final scala.xml.f xml =
                    transform.apply(ag.a(spFactory.newSAXParser()));

                result = XmlMetadata.MetadataCodec.parse(xml);
            }
            catch (Throwable e) {
                // Only these four become error values. Anything else, such as a
                // ParserConfigurationException from newSAXParser, is rethrown unchanged.
                if (e instanceof SAXParseException
                    || e instanceof IOException
                    || e instanceof IllegalBlockingModeException
                    || e instanceof IllegalArgumentException) {
                    result = scala.g.e.a(e);
                }
                else {
                    throw sneakyThrow(e);
                }
            }
            return result;
        }

        public XmlReader() {
            MODULE$ = this;
        }

        public static XmlReader MODULE$ = null;

        static {
            new XmlReader();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Converts between NamedContentProp and its XML form. serialize writes a file element carrying the
 * prop's name. It holds one map element labelled with Constants.style, whose children come from
 * running every MetadataMap.Keys entry through ElementMapper. parse walks the same shape back: it
 * checks the root tag, reads the id attribute, finds the map element by the same style, and turns
 * its children into a MetadataMap through ChildMapper. The two sides must agree on Constants.style
 * and the DownloadXml names.
 */
package jp.co.ixnerex.toaster.download.xml;

import java.text.ParseException;
import java.util.NoSuchElementException;

import scala.ac;
import scala.ah;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.immutable.u;
import scala.e.ad;
import scala.g.b_2;
import scala.xml.s;

public final class XmlMetadata {

    public final static class MetadataCodec {

        /**
         * AssertionError, IllegalArgumentException, NoSuchElementException and ParseException come
         * back through scala.g.e.a; any other Throwable is rethrown unchanged through sneakyThrow.
         */
        public static b_2<Throwable, NamedContentProp> parse(final scala.xml.f xml) throws ad {
            b_2 result;
            try {
                final DownloadXml.FileXml fileXml = DownloadXml.FileXml.MODULE$;
                final String label = xml.r();
                // Compares the root label with FileXml.tagName, treating null safely, and hands
                // the result to ah.a before anything else is read.
                final boolean assertion = (label == null ? fileXml.tagName == null : label.equals(fileXml.tagName));
                ah.a(assertion);
                // The id attribute becomes the first argument of NamedContentProp. This mirrors
                // serialize, which passes metadata.name to createFileElement.
                final String id = xml.c(fileXml.idAttributeName).F();

                final Constants constants = Constants.MODULE$;
                final bk children =
                    ac.a(
                        DownloadXml.MapXml.MODULE$.nameAttribute.findByAttribute(constants.style, xml)).x_()
                    .c(
                        new ChildMapper(), bl.MODULE$.a());

                // The cast checks only the class u; the element types of the children are not
                // checked, because generics are erased.
                final MetadataMap map = MetadataKeys.wrap((u)ah.MODULE$.a.a(children));

                result = scala.g.j.a(new NamedContentProp(id, map));
            }
            catch (Throwable e) {
                if (e instanceof AssertionError
                    || e instanceof IllegalArgumentException
                    || e instanceof NoSuchElementException
                    || e instanceof ParseException) {
                    result = scala.g.e.a(e);
                }
                else {
                    throw sneakyThrow(e);
                }
            }
            return result;
        }

        /**
         * Emits one element for every key in MetadataMap.Keys, each looked up in metadata.content
         * through ElementMapper, inside a map element named by Constants.style so parse can find
         * it again.
         */
        public static scala.xml.f serialize(final NamedContentProp metadata) {
            final Constants constants = Constants.MODULE$;
            return DownloadXml.FileXml.createFileElement(
                metadata.name,
                DownloadXml.MapXml.createMapElement(
                    constants.style,
                    s.a(
                        MetadataMap.Keys.MODULE$.b().y_().c(new ElementMapper(metadata.content),
                            bl.MODULE$.a()))));
        }

        public MetadataCodec() {
            MODULE$ = this;
        }

        /*
         * Statics
         */

        public static MetadataCodec MODULE$ = null;

        static {
            new MetadataCodec();
        }
    }

    public static final class Constants {
        public Constants() {
            MODULE$ = this;
            // Assigned when the static block creates the instance, so Constants.MODULE$.style is
            // set by the time parse or serialize reads it.
            style = "fancy";
        }

        final String style;

        public static Constants MODULE$ = null;

        static {
            new Constants();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}

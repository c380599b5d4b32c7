/*
 * Builds and searches scala.xml nodes for three kinds of element: map and string elements keyed by
 * a name attribute, and File elements keyed by an id attribute. Each nested holder class is a
 * singleton: its static initializer creates the instance, and its constructor stores it in MODULE$
 * and sets up its attribute filter. AttributeFilter finds the first element with a given tag whose
 * attribute equals a value, leaving the traversal early by throwing a keyed control object and
 * catching it.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.aa;
import scala.ab;
import scala.ag;
import scala.ah;
import scala.ap;
import scala.aq;
import scala.aw;
import scala.xml.ad;
import scala.xml.ae;
import scala.xml.p;
import scala.xml.t;

public final class DownloadXml
{
    public static final class MapXml
    {
        public static MapXml MODULE$;
        
        final AttributeFilter nameAttribute;
        
        static {
            new MapXml();
        }
        
        public MapXml() {
            super();
            MapXml.MODULE$ = this;
            // Matches map elements on the value under "@name".
            this.nameAttribute = new AttributeFilter("map", "@name");
        }
        
        public static scala.xml.f createMapElement(final String name, final scala.xml.r node) {
            final scala.xml.q children = new scala.xml.q();
            children.g((Object)node);
            // The prefix is null and the child list holds only the given node.
            return new scala.xml.f(null, "map", new ae("name", name, t.MODULE$), ad.MODULE$, false, children);
        }
    }
    
    public static final class FileXml
    {
        public static FileXml MODULE$;
        
        final String tagName;
        final String idAttributeName;
        private final AttributeFilter idFilter;
        
        static {
            new FileXml();
        }
        
        public FileXml() {
            super();
            FileXml.MODULE$ = this;
            this.tagName = "File";
            // Written with a leading @ for lookups through AttributeFilter, while
            // createFileElement names the attribute plain id.
            this.idAttributeName = "@id";
            this.idFilter = new AttributeFilter(this.tagName, this.idAttributeName);
        }
        
        public static scala.xml.f createFileElement(final String id_, final scala.xml.r node) {
            final scala.xml.q children = new scala.xml.q();
            children.g((Object)node);
            return new scala.xml.f(null, "File", new ae("id", id_, t.MODULE$), ad.MODULE$, false, children);
        }
    }
    
    public static final class StringXml
    {
        public static StringXml MODULE$;
        
        final String tagName;
        
        static {
            new StringXml();
        }
        
        public StringXml() {
            super();
            StringXml.MODULE$ = this;
            this.tagName = "string";
        }
        
        public static aw<String, String> readStringEntry(final p node) {
            // Pairs the value found under "@name" on the node with the result of F() on the node
            // itself, giving a name and value pair.
            return ag.d.a(ah.c(node.c("@name").F()), node.F());
        }
        
        public static scala.xml.f createStringElement(final String name, final String text) {
            final scala.xml.q children = new scala.xml.q();
            // Unlike the other builders, the child here is the text string itself, not a node.
            children.g(text);
            return new scala.xml.f(null, "string", new ae("name", name, t.MODULE$), ad.MODULE$, false, children);
        }
        
        public static final class StringEntryMapper extends scala.e.f implements ap
        {
            @Override
            public final Object apply(final Object node) {
                return StringXml.readStringEntry((p) node);
            }
        }
    }
    
    public static final class AttributeFilter
    {
        private final String elementName;
        public final String attributeName;
        
        public AttributeFilter(final String elementName, final String attributeName) {
            super();
            this.elementName = elementName;
            this.attributeName = attributeName;
        }
        
        public final ab<p> findByAttribute(final String value, final p root) throws scala.e.ad {
            // the first matching element leaves the traversal by a throw tagged with this key
            final Object returnKey = new Object();
            // The handler throws on the first element that passes ElementMatcher, so reaching the
            // next line means no element matched and aa.MODULE$ is returned.
            try {
                root.c(this.elementName).i(new ElementMatcher(value)).a(new FilterBreakHandler(returnKey));
                return (ab<p>)(ab)aa.MODULE$;
            }
            catch (scala.e.ad e) {
                // Compares identity with this call's own key, so a control throw started by
                // another search passes through untouched.
                if (e.a == returnKey) {
                    // e.b is the aq that FilterBreakHandler wrapped around the matching node.
                    return (ab<p>)e.b;
                }
                throw e;
            }
        }
        
        public final class ElementMatcher extends scala.e.f implements ap
        {
            private final String expected;
            
            public ElementMatcher(final String expected) {
                this.expected = expected;
            }
            
            @Override
            public final Object apply(final Object node) {
                final String expected = this.expected;
                final String actual = ((p)node).c(AttributeFilter.this.attributeName).F();
                // Null-safe comparison: a null expected value matches only a node whose lookup
                // also yields null.
                return (expected == null) ? (actual == null) : expected.equals(actual);
            }
        }
        
        public static final class FilterBreakHandler extends scala.e.f implements ap
        {
            private final Object returnKey;
            
            public FilterBreakHandler(final Object returnKey) {
                this.returnKey = returnKey;
            }
            
            @Override
            public final Object apply(final Object node) {
                // The node is wrapped in aq and tagged with the caller's key so findByAttribute
                // can tell its own exit apart.
                throw FilterBreakHandler.<RuntimeException>rethrow(new scala.e.ad(this.returnKey, (aq<Object>)new aq(node)));
            }
            
            // throws the checked control throwable without declaring it
            private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                // The erased cast lets the control throwable leave apply without a throws clause.
                throw (T)thrown;
            }
        }
    }
}

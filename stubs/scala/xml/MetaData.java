// Stands in for scala.xml.MetaData (never named by the code): a chain of attributes ended by Null.
package scala.xml;

import java.util.LinkedHashMap;

public abstract class MetaData {
    /** The attributes of the chain, in order. */
    abstract LinkedHashMap<String, String> toMap();
}

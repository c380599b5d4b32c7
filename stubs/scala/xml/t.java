// Stands in for scala.xml.Null$: no attributes.
package scala.xml;

import java.util.LinkedHashMap;

public final class t extends MetaData {
    public static final t MODULE$ = new t();

    private t() {
    }

    @Override
    LinkedHashMap<String, String> toMap() {
        return new LinkedHashMap<String, String>();
    }
}

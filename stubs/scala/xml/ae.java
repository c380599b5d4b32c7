// Stands in for scala.xml.UnprefixedAttribute.
package scala.xml;

import java.util.LinkedHashMap;

public class ae extends MetaData {
    private final String key;
    private final String value;
    private final MetaData next;

    public ae(String key, String value, MetaData next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }

    @Override
    LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put(key, value);
        map.putAll(next.toMap());
        return map;
    }
}

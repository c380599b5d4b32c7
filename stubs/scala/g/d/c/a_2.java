// Stands in for scala.util.parsing.json.JSON$; the text is read by the platform's org.json.
package scala.g.d.c;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    public static final a_2 MODULE$ = new a_2();

    /**
     * parseFull: objects become immutable Maps, arrays Lists, numbers Doubles; None when the text
     * is not JSON.
     */
    public scala.ab<Object> a(String input) {
        try {
            // nextValue reads only the first value and accepts scalars and bare words, where Scala
            // returns None for anything but a whole object or array.
            return new scala.aq<Object>(resolve(new org.json.JSONTokener(input).nextValue()));
        } catch (JSONException e) {
            return (scala.ab<Object>) (scala.ab) scala.aa.MODULE$;
        }
    }

    private static Object resolve(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            java.util.LinkedHashMap<Object, Object> map = new java.util.LinkedHashMap<Object, Object>();
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, resolve(object.get(key)));
            }
            return new scala.collection.immutable.HashMap<Object, Object>(map);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            java.util.ArrayList<Object> list = new java.util.ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(resolve(array.get(i)));
            }
            return scala.collection.immutable.o.of(list);
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value == JSONObject.NULL ? null : value;
    }
}

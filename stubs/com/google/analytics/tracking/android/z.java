// Stands in for Google Analytics v3's MapBuilder (obfuscated).
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class z {
    private final Map<String, String> map = new HashMap<>();

    /** set */
    public z a(String key, String value) {
        map.put(key, value);
        return this;
    }

    /** build */
    public Map<String, String> a() { return new HashMap<>(map); }
}

// Stands in for Google Analytics v3's Tracker base (obfuscated): a plain stand-in that records each hit locally,
// stamped with the tracking id, instead of sending it.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ak {
    private final String trackingId;
    /** The hits sent so far, oldest first. */
    public final List<Map<String, String>> hits = new ArrayList<>();

    ak(String trackingId) {
        this.trackingId = trackingId;
    }

    /** send */
    public synchronized void a(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", trackingId);
        hits.add(hit);
    }
}

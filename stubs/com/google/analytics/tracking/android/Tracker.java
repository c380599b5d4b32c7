// Stands in for Google Analytics v3's Tracker under its real name.
package com.google.analytics.tracking.android;

public class Tracker extends ak {
    Tracker(String trackingId) {
        super(trackingId);
    }
}

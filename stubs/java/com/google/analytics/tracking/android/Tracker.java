// Stands in for the analytics library's tracker; records hits, sends nothing.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    public static final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private final GoogleAnalytics owner;

    Tracker(GoogleAnalytics owner) { this.owner = owner; }

    public void send(Map<String, String> hit) {
        if (!owner.appOptOut) hits.add(hit);
    }

    public void clearHits() { hits.clear(); }
}

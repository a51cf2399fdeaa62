// Stands in for the analytics library's hit builders (screen view and event).
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's createEvent, takes no Long value, sets no &ev.
 */
public class MapBuilder {
    private final Map<String, String> map = new HashMap<String, String>();

    public static MapBuilder createAppView() { return new MapBuilder().set("&t", "screenview"); }

    public static MapBuilder createEvent(String category, String action, String label) {
        return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
    }

    public MapBuilder set(String key, String value) { map.put(key, value); return this; }

    public Map<String, String> build() { return new HashMap<String, String>(map); }
}

// Stands in for the analytics library's hit builders (screen view and event).
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class aq {
    private final Map<String, String> map = new HashMap<String, String>();

    public static aq b() { return new aq().a("&t", "screenview"); }

    public static aq a(String category, String action, String label) {
        return new aq().a("&t", "event").a("&ec", category).a("&ea", action).a("&el", label);
    }

    public aq a(String key, String value) { map.put(key, value); return this; }

    public Map<String, String> a() { return new HashMap<String, String>(map); }
}

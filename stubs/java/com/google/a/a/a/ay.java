// Stands in for the analytics library's tracker; records hits, sends nothing.
package com.google.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ay {
    public static final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private final ak owner;

    ay(ak owner) { this.owner = owner; }

    public void a(Map<String, String> hit) {
        if (!owner.c) hits.add(hit);
    }

    public void b() { hits.clear(); }
}

// Stands in for the analytics library's API usage recorder; keeps the markers it is sent.
package com.google.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class ai {
    private static final ai instance = new ai();
    public final List<aj> used = new ArrayList<aj>();

    public static ai a() { return instance; }

    public void a(aj usage) { used.add(usage); }
}

// Stands in for the analytics library's API usage recorder; keeps the markers it is sent.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class GAUsage {
    private static final GAUsage instance = new GAUsage();
    public final List<Field> used = new ArrayList<Field>();

    public static GAUsage getInstance() { return instance; }

    public void setUsage(Field usage) { used.add(usage); }

    // Stands in for the analytics library's API usage markers.
    public enum Field { SET_DRY_RUN, SET_APP_OPT_OUT }
}

// Stands in for the analytics library's entry point; hands out the recording tracker.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    public boolean dryRun;
    public final Tracker tracker = new Tracker(this);
    public boolean appOptOut;
    public final Logger logger = new Logger();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker getTracker(String id, String name) { return tracker; }
}

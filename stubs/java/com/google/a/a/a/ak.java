// Stands in for the analytics library's entry point; hands out the recording tracker.
package com.google.a.a.a;

import android.content.Context;

public class ak {
    private static ak instance;
    public boolean a;
    public final ay b = new ay(this);
    public boolean c;
    public final Logger d = new Logger();

    public static synchronized ak a(Context context) {
        if (instance == null) instance = new ak();
        return instance;
    }

    public ay a(String id, String name) { return b; }

    public static class Logger {
        public ap level = ap.WARNING;

        public void a(ap l) { level = l; }
    }
}

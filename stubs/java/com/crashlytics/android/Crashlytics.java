// Stands in for the crash report library; keeps what it is sent, reports nothing.
package com.crashlytics.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class Crashlytics {
    public static boolean started;
    public static final List<Throwable> errors = new ArrayList<Throwable>();

    public static void start(Context context) { started = true; }

    public static void logException(Throwable t) { errors.add(t); }
}

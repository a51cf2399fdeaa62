// Stands in for the crash report library; keeps what it is sent, reports nothing.
package com.b.a;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class d {
    public static boolean started;
    public static final List<Throwable> errors = new ArrayList<Throwable>();

    public static void a(Context context) { started = true; }

    public static void a(Throwable t) { errors.add(t); }
}

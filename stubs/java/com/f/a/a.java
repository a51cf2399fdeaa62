// Stand-in for the status bar tint, over SystemBarTintManager.
package com.f.a;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public final class a {
    private final SystemBarTintManager m;

    public a(Activity activity) {
        m = new SystemBarTintManager(activity);
    }

    public final void a() {
        m.setStatusBarTintEnabled(true);
    }

    public final void b() {
        m.setStatusBarTintResource(com.dalmevo.flatwallpapers.R.color.actionbar_bg);
    }
}

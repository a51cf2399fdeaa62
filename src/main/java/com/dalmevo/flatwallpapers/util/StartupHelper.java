package com.dalmevo.flatwallpapers.util;

import android.os.Handler;
import android.os.Looper;

import com.dalmevo.flatwallpapers.MainActivity;
import com.dalmevo.flatwallpapers.fragment.LicenseFragment;

public final class StartupHelper {
	/** Sets the main handler and starts the licence check. */
	public static void init(MainActivity activity) {
		MainActivity.mainHandler = new Handler(Looper.getMainLooper());
		activity.getSupportFragmentManager().a().b(new LicenseFragment(), "license").c();
	}
}

package com.dalmevo.flatwallpapers.util;

import android.os.Handler;
import android.os.Looper;

import com.dalmevo.flatwallpapers.MainActivity;
import com.dalmevo.flatwallpapers.fragment.LicenseFragment;

public final class StartupHelper {
	/** Sets the main handler and starts the licence check in a fragment the content area does not replace. */
	public static void init(MainActivity activity) {
		MainActivity.mainHandler = new Handler(Looper.getMainLooper());
		activity.getFragmentManager().beginTransaction().add(new LicenseFragment(), "license").commit();
	}
}
